/*
 * Shows the skins of one category, chosen by the "getTitle" intent extra, in a two-column grid.
 * onCreate binds the layout's views and then calls setUpViews, which advances the shared
 * interstitial rotation, maps the title to a data path, attaches the adapter and listeners, and
 * starts the fetch with a response handler. loadSkins turns a JSON response into Skin objects
 * appended to the skins list, then either shows the not-found text or hands the list to the
 * adapter, and finally hides the progress bar. onResume passes the same list and the saved skin
 * ids to the adapter and refreshes it, so binding and adapter must exist before either runs.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import adapter.SkinAdapter;
import app.ads.AdActivity;
import app.skins.core.SkinApi;
import databinding.ActivityCategoryBinding;
import databinding.ViewBindings;
import app.skins.listeners.CategoryActivityResponse;
import app.skins.listeners.CategoryBackListener;
import app.skins.listeners.CategoryCallback;
import app.skins.listeners.CategoryResponseHandler;
import app.skins.listeners.CategoryScrollListener;
import app.skins.listeners.CategorySearchListener;
import model.Skin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AdActivity {

    /**
     * loadSkins appends to this list and nothing here clears it, so every parsed response adds to
     * it; onResume gives the adapter this same list object.
     */
    public ArrayList<Skin> skins = new ArrayList<>();

    public ActivityCategoryBinding binding;
    public SkinAdapter adapter;
    /**
     * Set in setUpViews from the title, and stays null if the title matches none of the known
     * cases.
     */
    public String dataPath;
    public String title;

    /**
     * Index the interstitial rotation restarts from after the last index loads an ad.
     */
    public static final int DEFAULT_AD_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_category, null, false);

        // look up every view of the layout, the id of a missing one is reported below
        int id = R.id.backArrow;
        // Each id is assigned before its lookup, so when a lookup returns null the nested checks
        // stop with id naming the first missing view; for example, a layout without info reports
        // R.id.info.
        ShapeableImageView backArrow = ViewBindings.findChildViewById(view, R.id.backArrow);
        if (backArrow != null) {
            id = R.id.dataNotFound;
            MaterialTextView dataNotFound = ViewBindings.findChildViewById(view, R.id.dataNotFound);
            if (dataNotFound != null) {
                id = R.id.info;
                ShapeableImageView info = ViewBindings.findChildViewById(view, R.id.info);
                if (info != null) {
                    id = R.id.progressbar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressbar);
                    if (progressBar != null) {
                        id = R.id.recyclerviewCategory;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerviewCategory);
                        if (recyclerView != null) {
                            id = R.id.relativeLayout;
                            if (ViewBindings.findChildViewById(view, R.id.relativeLayout) != null) {
                                id = R.id.title;
                                MaterialTextView titleView = ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    // The inflated root must itself be a
                                    // CircularRevealRelativeLayout, or this cast throws
                                    // ClassCastException.
                                    CircularRevealRelativeLayout layout = (CircularRevealRelativeLayout) view;
                                    binding = new ActivityCategoryBinding(layout, backArrow, dataNotFound, info,
                                            progressBar, recyclerView, titleView);
                                    // setUpViews reads binding, so it may only run after the
                                    // binding is assigned.
                                    setContentView(layout);
                                    setUpViews();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Ad rotation runs only while ads are enabled and none has been shown; otherwise the index is
     * left unchanged. Only the last index loads an ad. Any other index advances by one, so the
     * index runs 0, 1, … adsCountTwo, then back to 0.
     */
    private void setUpViews() {
        // do we need to load ad or not
        if (SplashActivity.appPrefs.isAppAds() && !SplashActivity.adPrefs.isPurchasing()) {
            // get current index of ad
            int currentIndex = SplashActivity.adPrefs.getIndex();
            // check is it last index of ad?
            if (currentIndex == SplashActivity.adsCountTwo) {
                // load fourth interstitial
                loadAd(SplashActivity.appPrefs.prefs.getString("interstitialAdsFour", "interstitialAdsFour"));
                // start over from the first index
                currentIndex = DEFAULT_AD_INDEX;
            } else {
                // otherwise move to the next index
                currentIndex = currentIndex + 1;
            }
            // store the index
            SplashActivity.adPrefs.setIndex(currentIndex);
        }

        title = getIntent().getStringExtra("getTitle");
        // Maps the title to the path given to fetchSkin; a title outside these five leaves
        // dataPath unchanged.
        switch (title) {
            case "All Skins":
                dataPath = "/all-skin-data";
                break;
            case "Trending Skins":
                dataPath = "/trending-skins-data";
                break;
            case "Top Downloaded Skins":
                dataPath = "/popular-skins-data";
                break;
            case "Top Favourite Skins":
                dataPath = "/favourite-skins-data";
                break;
            case "Top Free":
                dataPath = "/free-skins-data";
                break;
        }

        // Set the layout manager for your RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Initialize the adapter
        adapter = new SkinAdapter(this, new CategoryCallback(this));
        binding.recyclerView.setAdapter(adapter);

        // Replaces the linear manager set just above, so the list appears as a grid of two
        // columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new CategoryScrollListener(this));

        binding.progressBar.setVisibility(View.VISIBLE);

        // Titles equal to Stuff, ignoring case and surrounding spaces, are handled by
        // CategoryResponseHandler, and every other title by CategoryActivityResponse; both
        // requests pass dataPath and 1.
        if (title.trim().equalsIgnoreCase("Stuff")) {
            SkinApi.instance.fetchSkin(this, dataPath, 1, new CategoryResponseHandler(this));
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            SkinApi.instance.fetchSkin(this, dataPath, 1, new CategoryActivityResponse(this));
        }

        binding.title.setText(title);

        // Clicks on the back arrow and on the info icon go to listeners that receive this
        // activity.
        binding.backArrow.setOnClickListener(new CategoryBackListener(this));
        binding.info.setOnClickListener(new CategorySearchListener(this));
    }

    /**
     * Takes the activity explicitly, as a static method, and needs its binding and adapter already
     * set by onCreate.
     */
    public static void loadSkins(CategoryActivity categoryActivity, String response) {
        try {
            // Parse the JSON response
            JSONObject jsonResponse = new JSONObject(response);
            // A response without a data array throws JSONException here, leaving the list
            // unchanged and going straight to the empty check.
            JSONArray jsonArray = jsonResponse.getJSONArray("data");

            // Iterate through the JSON array and create Skin objects
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                int skinId = jsonObject.getInt("skin_id");
                int skinCategory = jsonObject.getInt("category_id");
                String skinName = jsonObject.getString("skin_name");
                String skinImage = jsonObject.getString("skin_thumbnail");
                String skinBundle = jsonObject.getString("skin_bundle");
                // Any missing key, including skin_downloads and skin_status whose values are not
                // kept, throws JSONException and ends the loop; skins added for earlier elements
                // remain.
                jsonObject.getString("skin_downloads");
                String likes = jsonObject.getString("skin_likes");
                String views = jsonObject.getString("skin_views");
                String skinType = jsonObject.getString("skin_type");
                jsonObject.getString("skin_status");

                // Create a Skin object and add it to the ArrayList
                Skin item = new Skin(skinId, skinCategory, skinName, skinImage, skinBundle, likes, views, skinType);
                categoryActivity.skins.add(item);
            }
        } catch (JSONException e) {
            // Handle JSON parsing error
            e.printStackTrace();
        }

        // the list stays empty when nothing could be parsed
        if (categoryActivity.skins.size() == 0) {
            // if nothing was found then notify user
            categoryActivity.binding.dataNotFound.setVisibility(View.VISIBLE);
        } else {
            // else set data to the adapter
            categoryActivity.adapter.setItems(categoryActivity.skins);
        }
        // clear the loading icon
        categoryActivity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate, so the adapter exists; it reloads the skin ids from appHelper on
        // every resume and hands the adapter the activity's own skins list before the refresh.
        adapter.skinIds = SplashActivity.appHelper.getSkinIds();
        adapter.skins = skins;
        adapter.refresh();
    }
}
