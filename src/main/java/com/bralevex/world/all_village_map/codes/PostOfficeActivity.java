/*
 * Shows the post offices for one place key in a list, and lets a tap on a row's district, office
 * name, pincode or state open a further screen. onCreate reads key, name and type from the intent
 * extras, binds an empty list to the adapter and starts a banner ad. When the network is up it
 * runs FetchPostOfficesTask. The task fetches JSON in the background, builds PostOffice rows into
 * its own list, and onPostExecute moves them into the activity's list on the main thread before
 * the adapter is refreshed. Taps read that list by row position, so they depend on the fetch
 * having filled it.
 */
package com.bralevex.world.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.bralevex.world.all_village_map.R;

import data.PostOffice;
import app.pincode.PinLookup;
import app.pincode.PostOfficeAdapter;

import helpers.BundleHelper;

import helpers.AdHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostOfficeActivity extends AppCompatActivity {
    public PostOfficeAdapter adapter;
    /**
     * Starts false and is set on the first banner failure, so only one retry banner is requested
     * per activity instance.
     */
    public boolean bannerRetried;
    /**
     * Lookup value from the intent: an office path for type "post", otherwise a pincode.
     * onClickText also compares it with tapped rows to avoid reopening the same screen.
     */
    public String key;
    public ListView listView;
    public String placeName;
    public ArrayList<PostOffice> postOffices;
    public TextView titleView;
    /**
     * Set to "post" or "pin" by onClickText; fetching treats any value other than "post" as a
     * pincode lookup.
     */
    public String type;
    public ImageView backButton;

    public Intent intent;
    public static final int defaultValue = 0;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint({"NonConstantResourceId"})
    public void onClickText(View view) {
        Bundle bundle;
        String extraKey;
        // The tapped text view sits inside a row layout, so the row's list position is found from
        // its parent view.
        int position = this.listView.getPositionForView((View) view.getParent());
        String extraName;
        switch (view.getId()) {
            case R.id.textViewDistrict:
                this.intent = new Intent(this, PlaceActivity.class);
                extraKey = this.postOffices.get(position).districtKey;
                extraName = this.postOffices.get(position).districtName;
                bundle = new Bundle();
                bundle.putString("key", extraKey);
                bundle.putString("name", extraName);
                break;
            case R.id.textViewName:
                Log.v("test", this.postOffices.get(position).officeKey);
                Log.v("test", this.key);
                // Tapping the office this screen already shows returns instead of stacking an
                // identical screen.
                if (!this.key.equals(this.postOffices.get(position).officeKey)) {

                    this.intent = new Intent(this, PostOfficeActivity.class);
                    bundle = BundleHelper.of("key", this.postOffices.get(position).officeKey, "name", this.postOffices.get(position).officeName);
                    bundle.putString("type", "post");
                    break;
                } else {
                    return;
                }

            case R.id.textViewPincode:
                Log.v("test", this.postOffices.get(position).pincode);
                // Same check for pincodes: on a pincode screen, tapping a row whose pincode equals
                // the key just returns.
                if (!this.key.equals(this.postOffices.get(position).pincode)) {

                    this.intent = new Intent(this, PostOfficeActivity.class);
                    bundle = BundleHelper.of("key", this.postOffices.get(position).pincode, "name", this.postOffices.get(position).pincode);
                    bundle.putString("type", "pin");
                    break;

                } else {
                    return;
                }

            case R.id.textViewState:
                this.intent = new Intent(this, NewDistrictActivity.class);
                extraKey = this.postOffices.get(position).stateKey;
                extraName = this.postOffices.get(position).stateName;
                bundle = new Bundle();
                bundle.putString("key", extraKey);
                bundle.putString("name", extraName);
                break;
            // Any other view returns early, so intent and bundle are only used after one of the
            // cases has set them.
            default:
                return;
        }
        this.intent.putExtras(bundle);
        startActivity(this.intent);
    }

    /**
     * Each call adds a new AdView to the container, including the one call made again from the
     * failure listener.
     */
    public void loadBannerAd(String adUnitId) {
        RelativeLayout mainAdView = (RelativeLayout) findViewById(R.id.adView);
        final BaseAdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdUnitId(adUnitId);

        // On failure a new banner is requested once with the "third_banner" ad unit
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The failed banner is taken out, and a fresh one is asked for once per screen.
                mainAdView.removeView(mAdView);
                if (!bannerRetried) {
                    bannerRetried = true;
                    loadBannerAd(AdHelper.getAdUnitId(PostOfficeActivity.this, "third_banner"));
                }
            }

        });

        // The view is added before the request is made, and the listener removes it again if
        // loading fails.
        mainAdView.addView(mAdView);

        AdRequest.Builder builder = new AdRequest.Builder();
        mAdView.loadAd(new AdRequest(builder));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_post);
        // The banner and its single failure retry run independently of the data fetch below.
        loadBannerAd(AdHelper.getAdUnitId(this, "third_banner"));
        titleView = findViewById(R.id.counter_text);
        titleView.setSelected(true);
        backButton = (ImageView) findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(view -> onBackPressed());
        // Assumes the starting intent carries extras with key, name and type, as onClickText
        // supplies.
        Bundle extras = getIntent().getExtras();
        this.key = extras.getString("key");
        this.placeName = extras.getString("name");
        this.type = extras.getString("type");
        this.titleView.setSelected(true);
        this.titleView.setText(this.placeName);
        this.postOffices = new ArrayList();
        // The adapter is built on this list; onPostExecute adds to the same list and then notifies
        // the adapter.
        this.adapter = new PostOfficeAdapter(this, this.postOffices);
        this.listView = (ListView) findViewById(R.id.listView);
        this.listView.setAdapter(this.adapter);
        if (AdHelper.isNetworkAvailable(getApplicationContext())) {
            // Without a network the list stays empty and only a toast is shown; no retry is
            // scheduled.
            new FetchPostOfficesTask().execute(new Void[0]);
        } else {
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FetchPostOfficesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        // Offices are gathered here off the main thread and join the list in onPostExecute.
        public final ArrayList<PostOffice> rows = new ArrayList<>();

        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before doInBackground starts, and dismissed in
            // onPostExecute whatever the result.
            this.progressDialog = new ProgressDialog(PostOfficeActivity.this, R.style.MyDialog);// Progress Dialog
            this.progressDialog.setTitle("Hey Wait Please...");
            this.progressDialog.setMessage("Getting Post Office Details");
            this.progressDialog.show(); //To Display Progress Dialog
        }

        // Any JSON error is logged and stops the parsing
        public Void doInBackground(Void... params) {
            // For type "post" the key is used as the path directly; otherwise it gets a "pincode/"
            // prefix, so type "pin" with key "110001" requests "pincode/110001?data=1". A null
            // response skips parsing and leaves rows empty.
            JSONObject response = PinLookup.fetchPinCode((PostOfficeActivity.this.type.equals("post") ? "" : "pincode/") + PostOfficeActivity.this.key + "?data=1");
            if (response != null) {
                try {
                    // An empty JSON object is treated the same as no data.
                    if (response.length() > 0) {
                        JSONArray dataArray = response.getJSONArray("data");

                        // Only "post" responses carry a top-level state object. Pincode lookups
                        // take it from each office instead.
                        String stateName = "";
                        String stateSlug = stateName;

                        if (PostOfficeActivity.this.type.equals("post")) {
                            JSONObject stateObject = response.getJSONObject("state");
                            stateSlug = stateObject.getString("slug");
                            stateName = stateObject.getString("name");
                        }

                        int length = dataArray.length();
                        if (length <= 0) {
                            // An empty data array returns with no rows, which onPostExecute
                            // reports as no data found.
                            return null;
                        }

                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            PostOffice postOffice = new PostOffice();
                            JSONObject officeObject = dataArray.getJSONObject(i);
                            // For pincode lookups the state is read from each office object, so
                            // rows in one response can carry different states.
                            if (!PostOfficeActivity.this.type.equals("post")) {
                                stateSlug = officeObject.getJSONObject("state").getString("slug");
                                stateName = officeObject.getJSONObject("state").getString("name");
                            }
                            // getString throws if a field is missing, ending the loop; offices
                            // already added to rows are still shown.
                            String officeName = officeObject.getString("officename");
                            String pincode = officeObject.getString("pincode");
                            String districtName = officeObject.getString("districtname");
                            String officeType = officeObject.getString("officetype");
                            String deliveryStatus = officeObject.getString("deliverystatus");
                            String divisionName = officeObject.getString("divisionname");
                            String regionName = officeObject.getString("regionname");
                            String circleName = officeObject.getString("circlename");
                            String taluk = officeObject.getString("taluk");
                            String telephone = officeObject.getString("telephone");
                            String relatedSubOffice = officeObject.getString("related_suboffice");
                            String relatedHeadOffice = officeObject.getString("related_headoffice");

                            postOffice.officeName = officeName;
                            postOffice.pincode = pincode;
                            postOffice.districtName = districtName;
                            postOffice.stateName = stateName;
                            postOffice.officeType = officeType;
                            postOffice.deliveryStatus = deliveryStatus;
                            postOffice.divisionName = divisionName;
                            postOffice.regionName = regionName;
                            postOffice.circleName = circleName;
                            postOffice.taluk = taluk;
                            postOffice.telephone = telephone;
                            postOffice.relatedSubOffice = relatedSubOffice;
                            postOffice.relatedHeadOffice = relatedHeadOffice;
                            // Keys for later taps join the state slug and names, with spaces
                            // turned into underscores: slug "delhi", district "New Delhi" and
                            // office "Connaught Place" give "delhi/New_Delhi/Connaught_Place".
                            postOffice.officeKey = (stateSlug + "/" + districtName + "/" + officeName).replace(" ", "_");
                            postOffice.districtKey = (stateSlug + "/" + districtName).replace(" ", "_");
                            // The state key is the slug alone, with no replacement applied.
                            postOffice.stateKey = stateSlug;
                            rows.add(postOffice);
                            i++;
                        }
                    }
                } catch (JSONException e2) {
                    Log.i("TAG", "" + e2.getLocalizedMessage());
                }
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // Rows are merged here on the main thread, so the activity's list is not changed from
            // the background thread.
            PostOfficeActivity.this.postOffices.addAll(rows);
            // Only a non-empty list refreshes the adapter; otherwise the list stays blank and a
            // toast reports no data.
            if (PostOfficeActivity.this.postOffices.size() > 0) {
                PostOfficeActivity.this.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PostOfficeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
