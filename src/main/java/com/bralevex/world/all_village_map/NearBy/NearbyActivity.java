/*
 * Shows a searchable list of place categories in a vertical RecyclerView, with a back button in
 * the header. onCreate reads the device location once through LocationTracker into latitude and
 * longitude. It then fills the places list with 75 categories through PlaceTypes.addPlace and
 * hands that same list to PlacesAdapter, registering the activity as the adapter's listener.
 * Typing in the search field is routed to a SearchTextWatcher built with this activity, and the
 * back button gets a BackClickListener built the same way.
 */
package com.bralevex.world.all_village_map.NearBy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.all_village_map.R;

import androidx.appcompat.app.AppCompatActivity;

import app.mapclick.BackClickListener;
import nearby.LocationTracker;
import app.mapclick.Place;
import app.mapclick.PlaceTypes;
import nearby.SearchTextWatcher;

import java.util.ArrayList;

/**
 * Activity that lists place categories and lets the user filter them by name.
 */
public class NearbyActivity extends AppCompatActivity implements PlacesAdapter.PlaceSelectListener {

    // ───────────────────────────── Constants ─────────────────────────────
    public static final int INITIAL_INDEX = 0;

    // ───────────────────────────── Views & State ─────────────────────────────
    public RecyclerView placesList;
    /**
     * Search box found in onCreate; SearchTextWatcher is attached to it after the adapter exists.
     */
    public EditText searchEditText;
    /**
     * Header back arrow, made visible in onCreate because the layout may hide it.
     */
    public ImageView backButton;

    /**
     * Self-reference set in onCreate and used as the context for LocationTracker and
     * PlacesAdapter.
     */
    public Activity activity;
    /**
     * Built in onCreate over the same list object held in places, not over a copy.
     */
    public PlacesAdapter adapter;

    /**
     * Stays at the constructor's 0.0 unless the tracker reports both a provider enabled and a
     * location obtainable.
     */
    public Double latitude;
    public Double longitude;

    /**
     * Shared with the adapter as its full list, so later changes to this list reach the adapter
     * until a filter result replaces the adapter's own list.
     */
    public ArrayList<Place> places = new ArrayList<>();

    // ───────────────────────────── Lifecycle ─────────────────────────────

    public NearbyActivity() {
        this.activity = null;
        this.adapter = null;
        // Starting at 0.0 keeps both coordinates non-null when the location check in onCreate
        // fails.
        this.latitude = 0.0;
        this.longitude = 0.0;
    }

    /**
     * Silences the lint warning for the hard-coded title string passed to setText below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);

        // Configure the header with the page title
        TextView titleView = findViewById(R.id.counter_text);
        // The title is a literal string, not a string resource, so it is not localized.
        titleView.setText("Near by Place");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        // The listener receives this activity, so the back action can act on it.
        backButton.setOnClickListener(new BackClickListener(this));

        activity = this;

        // ── Retrieve current location ──────────────────────────────────────
        LocationTracker locationTracker = new LocationTracker(activity);
        // Both flags must be true; if either is false, nothing is read and the coordinates keep
        // their previous values, 0.0 on a fresh instance.
        if (locationTracker.providerEnabled && locationTracker.canGetLocation) {
            // Cache latitude from the tracker; fall back to tracker value
            if (locationTracker.location != null) {
                // When the tracker holds a Location object, its latitude overwrites the tracker's
                // own field before being copied; otherwise the tracker's existing value is used as
                // is.
                locationTracker.latitude = locationTracker.location.getLatitude();
            }
            latitude = locationTracker.latitude;

            // Cache longitude from the tracker; fall back to tracker value
            if (locationTracker.location != null) {
                // Same rule as latitude: a live Location wins, else the tracker's stored longitude
                // is copied.
                locationTracker.longitude = locationTracker.location.getLongitude();
            }
            longitude = locationTracker.longitude;
        }

        // ── Populate the full list of selectable place categories ──────────
        places.clear();
        // The adapter shows this list in index order and filters on each Place's name, so the
        // order of these calls sets the row order and the names set what search can match.
        PlaceTypes.addPlace("jewelry_store", "Jewelry store", "jewelry_store", places);
        PlaceTypes.addPlace("airport", "Airport", "airport", places);
        PlaceTypes.addPlace("amusement_park", "Amusement park", "amusement_park", places);
        PlaceTypes.addPlace("aquarium", "Aquarium", "aquarium", places);
        PlaceTypes.addPlace("library", "Library", "library", places);
        PlaceTypes.addPlace("art_gallery", "Art gallery", "art_gallery", places);
        PlaceTypes.addPlace("atm", "Atm", "atm", places);
        PlaceTypes.addPlace("local_government_office", "Local government office", "local_government_office", places);
        PlaceTypes.addPlace("bakery", "Bakery", "bakery", places);
        PlaceTypes.addPlace("locksmith", "Locksmith", "locksmith", places);
        PlaceTypes.addPlace("bank", "Bank", "Bank", places);
        PlaceTypes.addPlace("meal_delivery", "Meal delivery", "meal_delivery", places);
        PlaceTypes.addPlace("beauty_salon", "Beauty salon", "beauty_salon", places);
        PlaceTypes.addPlace("bicycle_store", "Bicycle store", "bicycle_store", places);
        PlaceTypes.addPlace("mosque", "Mosque", "mosque", places);
        PlaceTypes.addPlace("book_store", "Book store", "book_store", places);
        PlaceTypes.addPlace("movie_rental", "Movie rental", "movie_rental", places);
        PlaceTypes.addPlace("bowling_alley", "Bowling alley", "bowling_alley", places);
        PlaceTypes.addPlace("movie_theater", "Movie theater", "movie_theater", places);
        PlaceTypes.addPlace("bus_station", "Bus station", "bus_station", places);
        PlaceTypes.addPlace("cafe", "Cafe", "cafe", places);
        PlaceTypes.addPlace("museum", "Museum", "museum", places);
        PlaceTypes.addPlace("night_club", "Night club", "night_club", places);
        PlaceTypes.addPlace("car_dealer", "Car dealer", "car_dealer", places);
        PlaceTypes.addPlace("painter", "Painter", "painter", places);
        PlaceTypes.addPlace("car_rental", "Car rental", "car_rental", places);
        PlaceTypes.addPlace("park", "Park", "park", places);
        PlaceTypes.addPlace("car_repair", "Car repair", "car_repair", places);
        PlaceTypes.addPlace("parking", "Parking", "parking", places);
        PlaceTypes.addPlace("car_wash", "Car wash", "car_wash", places);
        PlaceTypes.addPlace("pet_store", "Pet store", "pet_store", places);
        PlaceTypes.addPlace("casino", "Casino", "casino", places);
        PlaceTypes.addPlace("pharmacy", "Pharmacy", "pharmacy", places);
        PlaceTypes.addPlace("cemetery", "Cemetery", "cemetery", places);
        PlaceTypes.addPlace("physiotherapist", "Physiotherapist", "physiotherapist", places);
        PlaceTypes.addPlace("church", "Church", "church", places);
        PlaceTypes.addPlace("plumber", "Plumber", "plumber", places);
        PlaceTypes.addPlace("city_hall", "City hall", "city_hall", places);
        PlaceTypes.addPlace("police", "Police", "police", places);
        PlaceTypes.addPlace("clothing_store", "Clothing store", "clothing_store", places);
        PlaceTypes.addPlace("post_office", "Post office", "post_office", places);
        PlaceTypes.addPlace("convenience_store", "Convenience store", "convenience_store", places);
        PlaceTypes.addPlace("real_estate_agency", "Real estate agency", "real_estate_agency", places);
        PlaceTypes.addPlace("courthouse", "Courthouse", "courthouse", places);
        PlaceTypes.addPlace("restaurant", "Restaurant", "restaurant", places);
        PlaceTypes.addPlace("dentist", "Dentist", "dentist", places);
        PlaceTypes.addPlace("roofing_contractor", "Roofing contractor", "roofing_contractor", places);
        PlaceTypes.addPlace("department_store", "Department store", "department_store", places);
        PlaceTypes.addPlace("rv_park", "Rv park", "rv_park", places);
        PlaceTypes.addPlace("doctor", "Doctor", "doctor", places);
        PlaceTypes.addPlace("school", "School", "school", places);
        PlaceTypes.addPlace("electrician", "Electrician", "electrician", places);
        PlaceTypes.addPlace("shoe_store", "Shoe store", "shoe_store", places);
        PlaceTypes.addPlace("electronics_store", "Electronics store", "electronics_store", places);
        PlaceTypes.addPlace("shopping_mall", "Shopping mall", "shopping_mall", places);
        PlaceTypes.addPlace("embassy", "Embassy", "embassy", places);
        PlaceTypes.addPlace("spa", "Spa", "spa", places);
        PlaceTypes.addPlace("fire_station", "Fire station", "fire_station", places);
        PlaceTypes.addPlace("stadium", "Stadium", "stadium", places);
        PlaceTypes.addPlace("furniture_store", "Furniture store", "furniture_store", places);
        PlaceTypes.addPlace("subway_station", "Subway station", "subway_station", places);
        PlaceTypes.addPlace("gas_station", "Gas station", "gas_station", places);
        PlaceTypes.addPlace("supermarket", "Supermarket", "supermarket", places);
        PlaceTypes.addPlace("gym", "Gym", "gym", places);
        PlaceTypes.addPlace("hair_care", "Hair care", "hair_care", places);
        PlaceTypes.addPlace("taxi_stand", "Taxi stand", "taxi_stand", places);
        PlaceTypes.addPlace("hardware_store", "Hardware store", "hardware_store", places);
        PlaceTypes.addPlace("train_station", "Train station", "train_station", places);
        PlaceTypes.addPlace("hindu_temple", "Hindu temple", "hindu_temple", places);
        PlaceTypes.addPlace("home_goods_store", "Home goods store", "home_goods_store", places);
        PlaceTypes.addPlace("travel_agency", "Travel agency", "travel_agency", places);
        PlaceTypes.addPlace("hospital", "Hospital", "hospital", places);
        PlaceTypes.addPlace("veterinary_care", "Veterinary care", "veterinary_care", places);
        PlaceTypes.addPlace("insurance_agency", "Insurance agency", "insurance_agency", places);
        PlaceTypes.addPlace("zoo", "Zoo", "zoo", places);

        // ── Set up the RecyclerView with the adapter ───────────────────────
        placesList = findViewById(R.id.revPlacesList);
        searchEditText = findViewById(R.id.editSearches);

        // Vertical layout, not reversed, so the first category added appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        placesList.setLayoutManager(linearLayoutManager);

        // The adapter is given the already filled list, so the first layout shows every category
        // without a change notification.
        adapter = new PlacesAdapter(activity, places);
        // PlaceSelectListener declares no methods, so this only stores a reference to the activity
        // in the adapter.
        adapter.listener = this;
        placesList.setAdapter(adapter);

        // Hide the "no results" message once the list is populated
        TextView placesCountText = findViewById(R.id.txtNoPlacesAvailable);
        // The message is hidden without checking the list size, and it stays hidden while
        // filtering even if no row matches.
        placesCountText.setVisibility(View.GONE);

        // ── Live search / filter as the user types ────────────────────────
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    // ───────────────────────────── Navigation ─────────────────────────────

    @Override
    public void onBackPressed() {
        // Only delegates, so back behaves exactly as the inherited handler.
        super.onBackPressed();
    }
}
