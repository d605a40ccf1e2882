/*
 * Parses a search response and fills the SearchActivity's skin list. If the message reads success,
 * ignoring case and surrounding spaces, each entry of the data array becomes a Skin that is
 * appended, and the results are then shown. Any other message only gives a short toast. If parsing
 * fails partway, the skins added so far are still shown, and errors are ignored.
 */
package app.skins.listeners;

import android.widget.Toast;

import com.apps.roblox.skins.activity.SearchActivity;

import model.Skin;
import app.skins.core.SkinApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResponseHandler implements SkinApi.SkinCallback {

    public final SearchActivity activity;

    public SearchResponseHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);

            // Example: a message of " SUCCESS " counts as success. A response with no message key
            // throws JSONException and goes straight to the catch.
            if (mainObject
                    .getString("message")
                    .trim()
                    .equalsIgnoreCase("success")) {

                JSONArray dataArray = mainObject.getJSONArray("data");

                // Entries are appended to whatever the list already holds; this method never
                // clears it.
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataObj = dataArray.getJSONObject(i);

                    int skinId = dataObj.getInt("skin_id");
                    int categoryId = dataObj.getInt("category_id");
                    String skinName = dataObj.getString("skin_name");
                    String skinThumbnail = dataObj.getString("skin_thumbnail");
                    String skinBundle = dataObj.getString("skin_bundle");
                    // Downloads and status are read only to require their keys. A missing one
                    // throws and stops the loop, even though neither value is kept.
                    dataObj.getString("skin_downloads");
                    String skinLikes = dataObj.getString("skin_likes");
                    String skinViews = dataObj.getString("skin_views");
                    String skinType = dataObj.getString("skin_type");
                    dataObj.getString("skin_status");

                    activity.skins.add(
                            new Skin(
                                    skinId,
                                    categoryId,
                                    skinName,
                                    skinThumbnail,
                                    skinBundle,
                                    skinLikes,
                                    skinViews,
                                    skinType
                            )
                    );
                }
                SearchActivity.showResults(activity);
            } else {

                // A non-success response leaves the list unchanged and skips showResults.
                String message = mainObject.getString("message");

                Toast.makeText(
                        activity,
                        "No data found" + message,
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing field ends the parse; the entries read before it show.
            e.printStackTrace();
            // Example: if the third entry lacks skin_likes, the first two skins are already in the
            // list, and this call shows them.
            SearchActivity.showResults(activity);
        }
    }
}
