/*
 * Pages more skins into the category list as the user scrolls: when the last loaded item is fully
 * visible and no request is pending, it asks SkinApi for more, passing the current item count, and
 * appends the reply. The loading flag is shared with the anonymous callbacks, which clear it on
 * both success and error so a later scroll can ask again. A title of "Stuff" selects an inline
 * parser for stuff entries; any other title reuses CategoryActivity.loadSkins.
 */
package app.skins.listeners;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.skins.core.SkinApi;
import com.apps.roblox.skins.activity.CategoryActivity;
import model.Skin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {

    public final CategoryActivity activity;
    /** True while a page request has not been answered, so that scrolling asks for it once. */
    public boolean loading;

    public CategoryScrollListener(CategoryActivity contextActivity) {
        activity = contextActivity;
    }

    /**
     * Scroll state changes are ignored; only onScrolled can start a request.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs a LinearLayoutManager or a subclass of it; any other manager throws here.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Loads the next page once the last item is fully visible.
            // No fully visible item gives -1. That matches only an empty list, since 0 minus 1 is -1.
            if (!loading && layoutManager.findLastCompletelyVisibleItemPosition() == activity.skins.size() - 1) {
                String title = activity.title;
                SkinApi.SkinCallback callback;
                // Trimmed and case-insensitive, so " stuff " also picks the stuff parser.
                if (title.trim().equalsIgnoreCase("Stuff")) {
                    callback = new SkinApi.SkinCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Cleared before parsing, so a malformed reply still lets a later
                            // scroll send a new request.
                            loading = false;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Read as a string first: Android's org.json turns an array into
                                // its JSON text here, which never equals the message "No data
                                // found" that marks the end of results.
                                String data = jsonObject.getString("data");
                                if (!data.trim().equalsIgnoreCase("No data found")) {
                                    JSONArray array = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        int id = object.getInt("stuff_id");
                                        String thumbnail = object.getString("stuff_thumbnail");
                                        String url = object.getString("stuff_url");
                                        // Unlike first-page parsing, the type comes from skin_type
                                        // and every name is the fixed "stuff".
                                        String type = object.getString("skin_type");
                                        // The value is discarded, but a missing key throws and
                                        // skips the remaining entries.
                                        object.getString("stuff_status");
                                        activity.skins.add(new Skin(id, -1, "stuff", thumbnail, "null", url, "null", type));
                                    }
                                    // Earlier pages stay in the list, so the count is zero only if
                                    // nothing has been loaded at all.
                                    if (activity.skins.size() == 0) {
                                        activity.binding.dataNotFound.setVisibility(View.VISIBLE);
                                    } else {
                                        activity.adapter.setItems(activity.skins);
                                    }
                                }
                            } catch (JSONException e) {
                                // Nothing is shown on a parse error; loading is already false, so
                                // the next qualifying scroll retries.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                            // Reset so the error does not block later requests from scrolling.
                            loading = false;
                            activity.binding.progressBar.setVisibility(View.GONE);
                            activity.binding.dataNotFound.setVisibility(View.VISIBLE);
                        }
                    };
                } else {
                    callback = new SkinApi.SkinCallback() {
                        @Override
                        public void onSuccess(String response) {
                            loading = false;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.getString("data");
                                if (!data.trim().equalsIgnoreCase("No data found")) {
                                    // The whole reply, not just data, goes to loadSkins, which
                                    // parses it again.
                                    CategoryActivity.loadSkins(activity, response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                            loading = false;
                            activity.binding.progressBar.setVisibility(View.GONE);
                            activity.binding.dataNotFound.setVisibility(View.VISIBLE);
                        }
                    };
                }
                // Set before fetchSkin so that a callback run during the call still leaves loading
                // false afterwards, and scroll events while waiting send nothing more.
                loading = true;
                // The current count is passed along, e.g. 20 after twenty items, so each request
                // reflects how many are already listed.
                SkinApi.instance.fetchSkin(activity, activity.dataPath, activity.skins.size(), callback);
            }
        }
    }
}
