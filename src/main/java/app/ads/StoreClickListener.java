package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a url, such as the app's store page, in whatever app views it.
 */
public final class StoreClickListener implements View.OnClickListener {

    public final Context context;
    public final String url;

    public StoreClickListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
