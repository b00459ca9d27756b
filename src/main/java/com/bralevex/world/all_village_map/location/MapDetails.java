/*
 * Shows the device's last known position on a map with a marker and a moved camera, plus a reveal
 * menu attached to a floating button. onCreate sets up the menu and header, then either requests
 * location permission and returns, or checks GPS, reads a fix through fetchLastLocation and calls
 * initMap. initMap registers this activity with the map fragment. j stores the map it receives in
 * googleMap and calls updateMapCamera, which configures the map and, when latLng is set, adds the
 * marker and moves the camera. latLng is shared state written by fetchLastLocation and
 * locationListener and read by updateMapCamera, so it must be set before updateMapCamera runs for
 * a marker to appear.
 */
package com.bralevex.world.all_village_map.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BackClickListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hlab.fabrevealmenu.view.FABRevealMenu;
import com.bralevex.world.all_village_map.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.callbacks.CancelDialogListener;
import app.ui.callbacks.LocationSettingsListener;

import java.util.Objects;

import l5.i_2;

import v3.m6_2;

import z3.g_2;

import z6.d_2;

public class MapDetails extends AppCompatActivity implements b4.b_2, x6.e_2 {

    public static final int DEFAULT_VALUE = 0;
    public boolean gpsEnabled = false;
    public ImageView backButton;

    /**
     * Null until a fix is read; updateMapCamera skips the marker and camera move while it is null.
     */
    public LatLng latLng;
    /**
     * Null until j runs; once set, initMap skips registering with the fragment and updates the
     * camera directly.
     */
    public l2.c_2 googleMap;
    public Location lastLocation;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);

        FloatingActionButton fabView = findViewById(R.id.fab_layer);
        fabView.setImageResource(R.drawable.ic_layer);
        FABRevealMenu fabMenu = findViewById(R.id.fabMenu);
        // Any exception while wiring the menu is printed and ignored so the screen still opens; on
        // success this activity becomes the menu's selection listener.
        if (fabMenu != null) {
            try {
                fabMenu.i = fabView;
                fabView.post(new d_2(fabMenu, 2));
                fabMenu.setOnFABMenuSelectedListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = findViewById(R.id.counter_text);
        textView.setText("Current Location");
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(MapDetails.this));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // On API 23 and up onCreate returns right after requesting permission, so initMap runs
            // only from onRequestPermissionsResult after a grant; below 23 it falls through
            // without setting up the map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                }, 10);
                return;
            }
        } else {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // With GPS off only the dialog appears and no fix is read, but initMap still runs, so
            // the map shows without a marker.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.no_gps))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.enable_gps), new LocationSettingsListener(this));

                builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);

                final AlertDialog alert = builder.create();
                builder.setCancelable(false);
                alert.show();
            } else {
                fetchLastLocation();
            }

            initMap();
        }
    }

    public void initMap() {
        if (googleMap == null) {
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.provider_map);
            // Throws NullPointerException if the layout has no provider_map fragment.
            Objects.requireNonNull(mapFragment);
            // Ask the map fragment for the map; this activity is notified in j()
            Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
            SupportMapFragment.b_2 fragmentHelper = mapFragment.X;
            t3.c_2 fragmentDelegate = fragmentHelper.a;
            // When the fragment's delegate already exists the request goes to it at once;
            // otherwise this activity is added to fragmentHelper.h. A RemoteException is rethrown
            // as m6_2, which propagates out of onCreate.
            if (fragmentDelegate != null) {
                SupportMapFragment.a_2 mapDelegate = (SupportMapFragment.a_2) fragmentDelegate;
                try {
                    mapDelegate.b.T3(new com.google.android.gms.maps.b_2(this));
                } catch (RemoteException e) {
                    throw new m6_2(e);
                }
            } else {
                fragmentHelper.h.add(this);
            }
        }

        // When a map is already held, as on a later call from onActivityResult, the camera update
        // runs here instead of waiting for j.
        if (googleMap != null) {
            updateMapCamera();
        }
    }

    /**
     * Does nothing while googleMap is null. The object in map.h is created on the first call and
     * reused afterwards, and each remote call's RemoteException is rethrown as m6_2.
     */
    public void updateMapCamera() {
        l2.c_2 map = this.googleMap;
        if (map != null) {
            i_2 mapGesture;
            try {
                if (map.h == null) {
                    map.h = new i_2(((c4.b_2) map.g).l1());
                }
                mapGesture = (i_2) map.h;
            } catch (RemoteException e) {
                throw new m6_2(e);
            }

            try {
                ((c4.d_2) mapGesture.f).o1(false);
            } catch (RemoteException e) {
                throw new m6_2(e);
            }

            try {
                ((c4.b_2) googleMap.g).x0(true);
            } catch (RemoteException e) {
                throw new m6_2(e);
            }

            // With both fine and coarse denied the method returns before the r3 call and before
            // any marker is added, so the map shows with no position.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                try {
                    ((c4.b_2) googleMap.g).r3(true);
                } catch (RemoteException e) {
                    throw new m6_2(e);
                }
            }

            // A fix that arrives later through locationListener only shows once updateMapCamera
            // runs again, from j or initMap.
            if (latLng != null) {
                // Put a marker on the last known position and move the camera there
                d4.a_2 markerOptions = new d4.a_2();
                LatLng position = latLng;
                if (position == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                markerOptions.f = position;
                try {
                    g_2 marker = ((c4.b_2) googleMap.g).q1(markerOptions);
                    if (marker != null) {
                        Objects.requireNonNull(marker, "null reference");
                    }
                } catch (RemoteException e) {
                    throw new m6_2(e);
                }

                t3.b_2 cameraUpdate;
                try {
                    c4.a_2 cameraUpdateFactory = i3.d_2.a;
                    Preconditions.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                    cameraUpdate = cameraUpdateFactory.B3(latLng, 13.75F);
                    Objects.requireNonNull(cameraUpdate, "null reference");
                } catch (RemoteException e) {
                    throw new m6_2(e);
                }
                try {
                    ((c4.b_2) googleMap.g).h1(cameraUpdate);
                } catch (RemoteException e) {
                    throw new m6_2(e);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location is read before initMap, so when a map is already held updateMapCamera sees
        // the new latLng.
        if (requestCode == 200) {
            fetchLastLocation();
            initMap();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // initMap runs before fetchLastLocation here, so the new fix shows only if
                // updateMapCamera runs after latLng is set, for example when the map reaches j
                // later.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    initMap();
                    fetchLastLocation();
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void j(l2.c_2 googleMap) {
        this.googleMap = googleMap;
        updateMapCamera();
    }

    /**
     * Uses the same provider order as the location screen: network first, GPS only when it is
     * enabled and no network fix was found. The result is written to latLng only; the map is not
     * touched, so a caller must follow with initMap or wait for j.
     */
    public final void fetchLastLocation() {
        LocationManager locationManager = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || networkEnabled) {

                if (networkEnabled) {
                    // Updates are requested with at least 60000 ms and 1000 m between them,
                    // delivered to locationListener.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, this.locationListener);
                    Log.d("Network", "Network");

                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    if (lastLocation != null) {
                        double lat = lastLocation.getLatitude();
                        double lng = lastLocation.getLongitude();
                        LatLng latLng1 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                        latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }
                }
            }

            if (gpsEnabled && (lastLocation == null)) {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, locationListener);
                    Log.d("GPS Enabled", "GPS Enabled");
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastLocation != null) {
                        double lat = lastLocation.getLatitude();
                        double lng = lastLocation.getLongitude();
                        LatLng latLng2 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                        latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                }

            }
        }
    }

    /**
     * Each update overwrites latLng, but nothing here redraws the map; the new position is used on
     * the next updateMapCamera call.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        super.onStop();
    }

    public void onDestroy() {
        // Unregisters locationListener so later updates no longer write latLng on the destroyed
        // activity.
        super.onDestroy();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
    }
}
