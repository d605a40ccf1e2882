package app.skins.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared listener for media scans; completion needs no handling.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener
        INSTANCE = new MediaScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has finished
    }
}
