/*
 * Sets up a two-column grid over a SkinAdapter with no listener. On the search button it builds a
 * request for the trimmed text against the skin API's search endpoint and queues it with Volley.
 * The request's response and error listeners wrap a handler built with this activity, and
 * showResults sets the adapter back to the activity's skins list.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.SkinAdapter;
import app.skins.core.SearchRequest;
import app.skins.core.SkinApi;
import app.skins.core.SkinErrorListener;
import app.skins.listeners.CloseClickListener;
import app.skins.listeners.ResponseCallbackAdapter;
import app.skins.listeners.SearchResponseHandler;
import databinding.ActivitySearchBinding;
import model.Skin;
import nettools.StringRequest;
import nettools.Volley;
import retry.RetryPolicy;
import ui.ActivityHolder;

import java.util.ArrayList;

/**
 * Searches the skins by name and shows the matches in the same grid as the category lists.
 */
public class SearchActivity extends ActivityHolder implements View.OnClickListener {

    public ArrayList<Skin> skins = new ArrayList<>();
    public ActivitySearchBinding binding;
    public SkinAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adapter = new SkinAdapter(this, null);
        binding.recyclerviewSearch.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        binding.recyclerviewSearch.setAdapter(adapter);

        binding.btnSearch.setOnClickListener(this);
        binding.btnClose.setOnClickListener(new CloseClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading the unlocked ids on every resume clears the locks of skins that were unlocked
        // on another screen.
        adapter.skinIds = SplashActivity.appHelper.getSkinIds();
        adapter.refresh();
    }

    /**
     * Sends the typed name; the previous results are cleared first.
     */
    @Override
    public void onClick(View view) {
        skins.clear();
        // After this call the adapter and the activity share one list object, so the grid empties
        // at once.
        adapter.setItems(skins);
        SearchResponseHandler handler = new SearchResponseHandler(this);
        StringRequest request = new SearchRequest(binding.searchText.getText().toString().trim(),
                SkinApi.instance.skinUrl + "/search-skin-data",
                new ResponseCallbackAdapter(handler), new SkinErrorListener(handler));
        request.retryPolicy = new RetryPolicy(0);
        Volley.getQueue(this).add(request);
    }

    public static void showResults(SearchActivity activity) {
        // setItems also notifies the adapter, so the grid redraws with whatever the list holds at
        // that moment.
        activity.adapter.setItems(activity.skins);
    }
}
