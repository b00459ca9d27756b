/*
 * Passes each change of the search text to the nearby screen's adapter filter; the other two
 * callbacks do nothing. The adapter is read from the activity on every change, so it must be set
 * before the first keystroke.
 */
package nearby;

import android.text.Editable;
import android.text.TextWatcher;

import com.bralevex.world.all_village_map.NearBy.NearbyActivity;

/** Filters the nearby list by what the user types. */
public class SearchTextWatcher implements TextWatcher {
    public final NearbyActivity activity;

    public SearchTextWatcher(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
