// Stand-in for a support library's share helper merged into the app: the shared uris travel in
// the intent's ClipData with a read grant.
package share;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class ShareIntentCompat {

    public static void migrateExtraStreamToClipData(Intent intent, List<Uri> uris) {
        ClipData clip = new ClipData(null, new String[]{"image/*"}, new ClipData.Item(uris.get(0)));
        for (int i = 1; i < uris.size(); i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void removeClipData(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
