/*
 * Reads, once in the constructor, whether the network or GPS provider is on, whether fine or
 * coarse location permission is granted, and the last known fix. Network is asked first and GPS
 * only when network gave no fix. Without either permission the constructor returns early, leaving
 * canGetLocation false and location null; with no cached fix the coordinates stay 0.0, so callers
 * should check location rather than the numbers.
 */
package nearby;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/** The last known location, from the network provider and else GPS, when location may be read. */
public class LocationTracker {
    public boolean providerEnabled;
    public boolean canGetLocation;
    public Location location;
    public double latitude;
    public double longitude;

    public LocationTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Set before the permission check, so it is filled in even when location may not be read.
        providerEnabled = network || gps;
        // Either permission is enough; the early return happens only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        canGetLocation = true;
        if (network) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null && gps) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }
}
