/*
 * Handles a click on a list row, where the constructor picks the target type and the row position.
 * For the district, state and city listeners, the row index goes to onItemSelected through the
 * ItemSelectionHandler interface. For nearby places it opens a geo query in Google Maps at the
 * activity's coordinates. For villages it opens a Google Maps search URL built from the row's
 * stored text.
 */
package app.mapclick;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bralevex.world.all_village_map.NearBy.NearbyActivity;
import com.bralevex.world.all_village_map.NearBy.PlacesAdapter;

import selection.ItemSelectionHandler;
import village.ui.CityAdapter;
import village.ui.DistrictAdapter;
import village.ui.StateAdapter;
import village.ui.VillageAdapter;

public final class PlaceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Used only when the click happens, so the adapter's list must still hold this index at that
     * moment, or the lookup fails.
     */
    public final int position;

    public PlaceClickListener(VillageAdapter adapter, int position) {
        kind = 4;
        target = adapter;
        this.position = position;
    }

    public PlaceClickListener(CityAdapter.VillageClickListener villageClickListener, int position) {
        kind = 3;
        target = villageClickListener;
        this.position = position;
    }

    public PlaceClickListener(StateAdapter.StateClickListener stateClickListener, int position) {
        kind = 2;
        target = stateClickListener;
        this.position = position;
    }

    public PlaceClickListener(DistrictAdapter.DistrictClickListener districtClickListener, int position) {
        kind = 1;
        target = districtClickListener;
        this.position = position;
    }

    public PlaceClickListener(PlacesAdapter placesAdapter, int position) {
        kind = 0;
        target = placesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The cast to ItemSelectionHandler works only if the listener object implements
                // that interface; otherwise a ClassCastException is thrown at click time, and the
                // same holds for cases 2 and 3.
                DistrictAdapter.DistrictClickListener districtClickListener = (DistrictAdapter.DistrictClickListener) target;
                ((ItemSelectionHandler) districtClickListener).onItemSelected(position);
                break;
            case 0:
                PlacesAdapter placesAdapter = (PlacesAdapter) target;
                // With no listener set, the click is ignored.
                if (placesAdapter.listener != null) {

                    String address = placesAdapter.places.get(position).type;
                    // The listener is treated as a NearbyActivity to read its coordinates and to
                    // start the activity.
                    NearbyActivity nearbyActivity = (NearbyActivity) placesAdapter.listener;
                    try {
                        // Example: latitude 12.5, longitude 77.6 and type atm give
                        // geo:12.5,77.6?q=atm.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + nearbyActivity.latitude+","+nearbyActivity.longitude + "?q=" + address));
                        // Restricting the intent to the maps package makes startActivity throw if
                        // that app is absent, and the catch turns that into a short toast.
                        intent.setPackage("com.google.android.apps.maps");
                        nearbyActivity.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(nearbyActivity.activity,"Install Google Map",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                StateAdapter.StateClickListener stateClickListener = (StateAdapter.StateClickListener) target;
                ((ItemSelectionHandler) stateClickListener).onItemSelected(position);
                break;
            case 3:
                CityAdapter.VillageClickListener villageClickListener = (CityAdapter.VillageClickListener) target;
                ((ItemSelectionHandler) villageClickListener).onItemSelected(position);
                break;
            case 4:
                VillageAdapter adapter = (VillageAdapter) target;
                String uri = "http://maps.google.co.in/maps?q=" + adapter.states.get(position).second;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // This names a specific activity class inside the maps app, not just the package.
                intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                adapter.context.startActivity(intent);
                break;
        }
    }
}
