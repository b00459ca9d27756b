/*
 * Shows the device's coordinates and, after a reverse-geocoding lookup, its city, state and
 * country on one screen, with a native ad loaded above them. onCreate builds the ad loader and
 * sends the ad request, then sets up the header views. It then either requests location permission
 * or checks GPS, and finally calls updateLocation. updateLocation reads a cached fix from the
 * network provider, falling back to GPS only when that gave nothing, and writes the coordinates
 * into the views. It then starts a worker thread that runs geocodeLocation and posts the address
 * fields back on the UI thread. The latitude, longitude and lastLocation fields carry the fix from
 * updateLocation to geocodeLocation, and locationListener is registered there and removed in
 * onDestroy.
 */
package com.bralevex.world.all_village_map.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.model.LatLng;
import com.bralevex.world.all_village_map.R;

import app.ui.callbacks.BackClickListener;
import app.ui.callbacks.LocationSettingsListener;

import helpers.AdHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.callbacks.CancelDialogListener;
import app.ui.callbacks.ExitAdListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import listeners.NativeAdLoadedListener;

import ads.NativeLoader;
import internal.AdListenerWrapper;
import internal.AdapterCreator;
import internal.ClientRegistry;
import internal.EmptyLoaderStub;
import internal.FallbackLoader;
import internal.LoaderFactory;
import internal.LoaderTask;
import internal.NativeAdListenerWrapper;
import internal.NativeLoaderBuilder;
import internal.NativeOptionsWrapper;
import internal.RequestData;
import internal.RequestMapper;
import internal.RequestParams;
import logging.AdLog;
import nativead.NativeOptions;

public class LocationDetails extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Refreshed by every updateLocation call; it decides whether the GPS fallback runs.
     */
    public boolean gpsEnabled = false;
    public ImageView backButton;

    /**
     * Copied from lastLocation before the geocoder thread starts; geocodeLocation reads these two
     * fields, not lastLocation's coordinates.
     */
    public double latitude;
    public double longitude;
    /**
     * Passed to the geocoder as the result limit; only the first address returned is displayed.
     */
    public int maxResults = 1;

    /**
     * Stays null until a provider returns a cached fix; geocodeLocation returns null while it is
     * null.
     */
    public Location lastLocation;
    /**
     * Holds the latest geocoder result, assigned from the worker thread inside geocodeLocation.
     */
    public List<Address> addresses;
    public FrameLayout nativeAdLayout;


    public TextView latitudeView;
    public TextView longitudeView;
    public TextView cityView;
    public TextView stateView;
    public TextView countryView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        nativeAdLayout = findViewById(R.id.google_native_lay1);

        // Build the native ad loader and request an ad
        String adUnitId = AdHelper.getAdUnitId(this, "third_native");
        LoaderFactory adClientFactory = ClientRegistry.INSTANCE.loaderFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Each of the three configuration calls below has its own try block, so a RemoteException
        // in one only logs and the remaining calls still run.
        NativeLoaderBuilder adLoaderBuilder = (NativeLoaderBuilder) new LoaderTask(adClientFactory, this, adUnitId, adapterCreator).execute(this, false);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        ExitAdListener adLoadListener = new ExitAdListener(this);
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adLoadListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        NativeOptions.Builder nativeAdOptionsBuilder = new NativeOptions.Builder();
        NativeOptions nativeAdOptions = new NativeOptions(nativeAdOptionsBuilder);
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeOptionsWrapper(nativeAdOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        NativeLoader adLoader;
        try {
            // If building fails, a NativeLoader wrapping a FallbackLoader around an
            // EmptyLoaderStub is used instead, so the loadAds call below still has a loader to
            // call.
            adLoader = new NativeLoader(this, adLoaderBuilder.build(), RequestMapper.INSTANCE);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            EmptyLoaderStub fallbackLoader = new EmptyLoaderStub();
            adLoader = new NativeLoader(this, new FallbackLoader(fallbackLoader), RequestMapper.INSTANCE);
        }
        RequestParams adRequestBuilder = new RequestParams();
        // This id is added to the builder's test devices before the request is frozen into
        // RequestData; changing it after that has no effect on this request.
        adRequestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData adRequest = new RequestData(adRequestBuilder);
        try {
            // The trailing 3 is passed through unchanged to loadAds; a RemoteException here only
            // logs, so the screen still opens without an ad.
            adLoader.loaderService.loadAds(adLoader.requestMapper.map(adLoader.context, adRequest), 3);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ads.", e);
        }

        // Header text is set in code, which is why SetTextI18n is suppressed on onCreate.
        TextView textView = findViewById(R.id.counter_text);
        textView.setText("Location Info");
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(LocationDetails.this));

        latitudeView = (TextView) findViewById(R.id.tv_latitude);
        longitudeView = (TextView) findViewById(R.id.tv_longitude);

        cityView = (TextView) findViewById(R.id.fieldCity);
        stateView = (TextView) findViewById(R.id.fieldState);
        countryView = (TextView) findViewById(R.id.fieldCountry);

        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

        // Unless both fine and coarse are granted, both are requested and the answer arrives in
        // onRequestPermissionsResult with code 10.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Below API 23 nothing is requested; the updateLocation call at the end of onCreate
            // then finds no permission and does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                }, 10);
            }
        } else {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // With GPS off, a non-cancelable dialog offers the settings listener or Cancel; with
            // GPS on the location is read at once.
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
                updateLocation();
            }
        }


        CardView cv_search = findViewById(R.id.cv_search);
        // This click handler is app.mapclick.BackClickListener, a different class from the
        // header's BackClickListener.
        cv_search.setOnClickListener(new app.mapclick.BackClickListener(this));

        // Reached on every path, including right after a permission request was sent; without a
        // grant it returns without doing anything, and onRequestPermissionsResult calls it again
        // once one is granted.
        updateLocation();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 triggers a refresh; any other result goes to the superclass alone.
        if (requestCode == 200) {
            updateLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 10, the code this activity requests with, is handled; e.g. grantResults
        // {DENIED, GRANTED} still passes through its second element.
        switch (requestCode) {
            case 10:
                // Either result is enough: updateLocation() reads the fix with fine or coarse alone.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    updateLocation();
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Registered by updateLocation and removed in onDestroy; the displayed values come from
     * getLastKnownLocation, not from these callbacks.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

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

    /**
     * Returns null when no fix has been read yet or when the geocoder throws IOException,
     * otherwise whatever list getFromLocation gives, which can be empty. It is called only from
     * the worker threads in updateLocation, since getFromLocation can block on the network.
     */
    public List<Address> geocodeLocation() {

        if (lastLocation == null) {
            return null;
        }

        // Locale.ENGLISH sets the language of the locality, admin area and country names
        // regardless of the device locale.
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);

        try {
             return addresses = geocoder.getFromLocation(latitude, longitude, maxResults);
        } catch (IOException e) {
            return null;
        }

    }

    @SuppressLint("SetTextI18n")
    public final void updateLocation() {
        LocationManager locationManager = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off nothing is read and the views keep their previous text.
            if (gpsEnabled || networkEnabled) {

                if (networkEnabled) {
                    // Updates are requested with at least 60000 ms and 1000 m between them.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, locationListener);
                    Log.d("Network", "Network");

                    // getLastKnownLocation returns a cached fix and may be null; in that case the
                    // GPS block below gets its turn.
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        LatLng latLng1 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                        // Concatenating with "" turns the double into its default string form,
                        // e.g. 12.5 shows as "12.5".
                        latitudeView.setText("" + lastLocation.getLatitude());
                        longitudeView.setText("" + lastLocation.getLongitude());

                        // The geocoder may block on the network, so it runs off the main thread.
                        new Thread(() -> {
                            List<Address> found = geocodeLocation();
                            runOnUiThread(() -> {
                                // A null or empty result leaves the city, state and country views
                                // unchanged; the view updates must run on the UI thread, hence
                                // runOnUiThread.
                                if (found != null && found.size() > 0) {
                                    Address address = found.get(0);

                                    String city = address.getLocality() ;
                                    String country = address.getCountryName();
                                    String state = address.getAdminArea();

                                    countryView.setText(country);
                                    cityView.setText(city);
                                    stateView.setText(state);
                                }
                            });
                        }).start();
                    }
                }
            }

            // GPS is tried only when it is enabled and the network path left lastLocation null, so
            // a network fix always takes precedence.
            if (gpsEnabled && (lastLocation == null)) {

                // Unreachable with permissions missing, because the outer check already required
                // one of the two; the else branch only covers that case.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, locationListener);
                    Log.d("GPS Enabled", "GPS Enabled");
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastLocation != null) {

                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        LatLng latLng2 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                        latitudeView.setText("" + lastLocation.getLatitude());
                        longitudeView.setText("" + lastLocation.getLongitude());
                        // The geocoder may block on the network, so it runs off the main thread.
                        new Thread(() -> {
                            List<Address> found = geocodeLocation();
                            runOnUiThread(() -> {
                                if (found != null && found.size() > 0) {
                                    Address address = found.get(0);
                                    String city = address.getLocality() ;
                                    String country = address.getCountryName();
                                    String state = address.getAdminArea();

                                    countryView.setText(country);
                                    cityView.setText(city);
                                    stateView.setText(state);
                                }
                            });
                        }).start();
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                }

            }
        }
    }


    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Unregisters locationListener after the activity is torn down, so the location manager stops
     * calling it.
     */
    public void onDestroy() {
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
