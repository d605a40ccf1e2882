/*
 * Builds and shows an alert with a title, a message and one positive button; the callback runs
 * when that button is pressed.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a message that only its button closes.
 */
public final class DialogHelper {

    public interface DialogCallback {
        void onConfirm();
    }

    public final void show(Activity activity, String title, String description, String button, DialogCallback callback) {
        // Because the dialog is not cancelable, the back key and taps outside it leave it open.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) -> callback.onConfirm())
                .show();
    }
}
