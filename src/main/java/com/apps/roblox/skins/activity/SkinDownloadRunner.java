/*
 * Runs on its own thread and calls the save task's background step directly until a saved file
 * exists or the attempts run out. It then posts two steps to the main looper, which run in posting
 * order: first the task's post-execute step, then the runnable that updates the dialog's title and
 * text.
 */
package com.apps.roblox.skins.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import app.skins.listeners.SkinDownloadCompleteRunnable;

/**
 * Saves the skin of the download dialog off the main thread, trying up to activity.maxRetries
 * times, then finishes the save and updates the dialog on the main thread.
 */
public final class SkinDownloadRunner extends Thread {

    public final DownloadActivity activity;
    public final MaterialTextView titleText;
    public final ProgressBar progressBar;
    public final MaterialTextView descriptionText;

    public SkinDownloadRunner(DownloadActivity activity, MaterialTextView titleText, ProgressBar progressBar,
                              MaterialTextView descriptionText) {
        this.activity = activity;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
    }

    @Override
    public void run() {
        DownloadActivity.SaveImageTask task = activity.new SaveImageTask();
        String bundle = activity.mListSkin.get(activity.position).skinBundle;
        // Example: with maxRetries 3 and a file present after the second try, the loop runs twice;
        // with maxRetries 0 no save is tried.
        for (int attempt = 0; attempt < activity.maxRetries; attempt++) {
            task.doInBackground(bundle);
            if (activity.savedFile != null && activity.savedFile.exists()) {
                break;
            }
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> task.onPostExecute(null));
        handler.post(new SkinDownloadCompleteRunnable(this, titleText, descriptionText));
    }
}
