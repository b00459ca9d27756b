/*
 * Adapts a list of post offices to rows of post_office_item, filling each row's name, district,
 * PIN code and state texts from the office at that position. The list is kept as passed in, not
 * copied, so the count and rows follow whatever it holds when the list view next asks.
 */
package app.pincode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevex.world.all_village_map.R;

import data.PostOffice;

import java.util.List;

/**
 * One row per post office; the row's four texts call the activity's onClickText (android:onClick
 * in the row layout).
 */
public class PostOfficeAdapter extends BaseAdapter {
    public final List<PostOffice> offices;
    public final LayoutInflater inflater;

    public PostOfficeAdapter(Context context, List<PostOffice> offices) {
        this.inflater = LayoutInflater.from(context);
        this.offices = offices;
    }

    @Override
    public int getCount() {
        return offices.size();
    }

    @Override
    public Object getItem(int position) {
        return offices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is; all four texts are set below on every call, so no text
        // from its former office remains.
        if (view == null) {
            // Not attached to parent here, because the list view adds the returned row itself.
            view = inflater.inflate(R.layout.post_office_item, parent, false);
        }
        PostOffice office = offices.get(position);
        ((TextView) view.findViewById(R.id.textViewName)).setText(office.officeName);
        ((TextView) view.findViewById(R.id.textViewDistrict)).setText(office.districtName);
        ((TextView) view.findViewById(R.id.textViewPincode)).setText(office.pincode);
        ((TextView) view.findViewById(R.id.textViewState)).setText(office.stateName);
        return view;
    }
}
