/*
 * Checks that ExtendableSavedState keeps its named state bundles and its super state through
 * writing to a Parcel and reading back, including an empty bundle and a state with no entries.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibSavedStateTest {
    private static ExtendableSavedState roundTrip(ExtendableSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of what was
        // just written.
        parcel.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        // Recycled only after the read, once the parcel's data is no longer needed.
        parcel.recycle();
        return back;
    }

    @Test
    public void statesAndSuperStateSurviveAParcel() {
        Bundle superState = new Bundle();
        superState.putInt("scroll", 42);
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle behavior = new Bundle();
        behavior.putString("expanded", "yes");
        state.states.put("behavior", behavior);
        state.states.put("other", new Bundle());

        ExtendableSavedState back = roundTrip(state);
        assertEquals(2, back.states.size());
        assertEquals("yes", back.states.get("behavior").getString("expanded"));
        // An empty bundle comes back as an entry of size 0, not missing, so both keys count in the
        // size of 2.
        assertEquals(0, back.states.get("other").size());
        assertEquals(42, ((Bundle) back.getSuperState()).getInt("scroll"));
        // A state with no named bundles comes back with none.
        assertEquals(0, roundTrip(new ExtendableSavedState(new Bundle())).states.size());
    }
}
