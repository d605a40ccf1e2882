/*
 * Parses a category reply into Skin entries appended to the activity's shared list, then either
 * shows the not-found view or hands the list to the adapter; a parse failure falls back to the
 * same display as a failed request.
 */
package app.skins.listeners;

import android.view.View;
import app.skins.core.SkinApi;
import com.apps.roblox.skins.activity.CategoryActivity;
import model.Skin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryResponseHandler implements SkinApi.SkinCallback {

    public final CategoryActivity activity;

    public CategoryResponseHandler(CategoryActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONArray("data");
            // Each entry must carry stuff_id, stuff_thumbnail, stuff_url and stuff_status; a
            // missing key throws and ends the loop, leaving earlier entries already added.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                int id = object.getInt("stuff_id");
                String thumbnail = object.getString("stuff_thumbnail");
                String url = object.getString("stuff_url");
                // The value is discarded, but a missing stuff_status key still throws and stops
                // parsing.
                object.getString("stuff_status");
                String type = "Free";
                // For id 42 the title becomes "Stuff - 42"; every entry gets -1, the literal
                // "null" strings and the type Free.
                activity.skins.add(new Skin(id, -1, "Stuff - " + id, thumbnail, "null", url, "null", type));
            }
            // Items are appended, so the count includes entries added before this reply; an empty
            // reply after earlier results still shows the list.
            if (activity.skins.size() == 0) {
                activity.binding.dataNotFound.setVisibility(View.VISIBLE);
            } else {
                activity.adapter.setItems(activity.skins);
            }
            activity.binding.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            // A throw skips the progress-bar hide after the loop, so onError is what hides it
            // here.
            onError();
        }
    }

    @Override
    public void onError() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.dataNotFound.setVisibility(View.VISIBLE);
    }
}
