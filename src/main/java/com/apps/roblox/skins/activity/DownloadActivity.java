/*
 * Shows one skin from a serialized list passed in the launch intent and lets the user save its
 * image as a PNG in a SkinsforRoblox folder under the public Downloads directory, or open a saved
 * copy. onCreate binds the views, starts CheckSavedImageTask to set the save button label from
 * what is on disk, reports a view to the server, picks an ad from a shared counter when ads apply,
 * and wires the click listeners. onSaveButtonClick runs SaveImageTask while the label reads "Save
 * To Gallery" and shareSavedImage otherwise. skinIdText, position, mListSkin, saveButtonLabel and
 * savedFile are state shared by the tasks, the network callbacks and the listeners built with this
 * activity.
 */
package com.apps.roblox.skins.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import app.ads.AdActivity;

import com.apps.roblox.skins.R;
import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.skins.core.SkinApi;
import app.skins.core.SkinIdRequest;
import app.skins.core.SkinLikeRequest;
import app.skins.core.SkinStatRequest;
import app.skins.core.SkinErrorListener;

import databinding.ActivityDownloadBinding;
import databinding.NativeAdsMainBinding;
import databinding.ViewBindings;

import retry.RetryPolicy;

import app.skins.listeners.CheckSavedImageRunnable;
import app.skins.listeners.DownloadBackListener;
import app.skins.listeners.DownloadClickListener;
import app.skins.listeners.DownloadDismissListener;
import app.skins.listeners.DownloadProgressListener;
import app.skins.listeners.EmptyResponseHandler;
import app.skins.listeners.LikeToggleListener;
import app.skins.listeners.MediaScanListener;
import app.skins.listeners.NoOpResponseHandler;
import app.skins.listeners.OpenInfoAltClickListener;
import app.skins.listeners.OpenInfoClickListener;
import app.skins.listeners.PngFileFilter;
import app.skins.listeners.PngNameFilter;
import app.skins.listeners.ResponseCallbackAdapter;
import app.skins.listeners.TogglingClickListener;

import model.Skin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.RequestQueue;
import nettools.StringRequest;
import nettools.Volley;

import share.ShareIntentCompat;

/**
 * loadAd and showBanner are called unqualified and are not declared here, so they come from
 * AdActivity or one of its ancestors.
 */
public class DownloadActivity extends AdActivity {

    /**
     * Set once in onCreate. Every later view access goes through it, so the other methods depend
     * on onCreate having finished.
     */
    public ActivityDownloadBinding binding;
    /**
     * Text form of the selected skin's id. It names the saved file as id + "_" + the app_name
     * string + ".png" and goes in the view and download reports.
     */
    public String skinIdText;
    /**
     * Index of the selected skin in mListSkin. It falls back to DEFAULT_VALUE when the intent
     * carries no "position" extra.
     */
    public int position;
    /**
     * Written only by the two tasks, as either "Save To Gallery" or "View in Gallery".
     * onSaveButtonClick matches this exact text to choose between saving and opening.
     */
    public String saveButtonLabel;
    /**
     * Holds the written file after a successful save and is nulled on failure. shareSavedImage
     * reassigns it to the expected path without checking that the file exists.
     */
    public File savedFile;
    /**
     * Set only by CheckSavedImageTask. SaveImageTask refreshes the label but leaves this flag as
     * it was.
     */
    public boolean savedToGallery;
    public boolean autoSaveEnabled = true;
    public ArrayList<Skin> mListSkin;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed as the compress quality. PNG is lossless, so Bitmap.compress ignores this value for
     * that format.
     */
    public int imageQuality = 100;
    public int maxRetries = 5;
    /**
     * Kept in a field so the dialog outlives showDownloadDialog. Each call to that method replaces
     * it.
     */
    public Dialog dialog;
    /**
     * Loaded only for skins whose categoryId is not -1, so it stays null otherwise.
     */
    public ArrayList<Integer> likedSkinIds;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be checked and cast here before setContentView
        // attaches it.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_download, null, false);

        // Bind the layout's views, failing on the first missing one
        int missingId;
        // missingId always holds the id of the lookup being tried. A null result breaks out of
        // "missing" and falls through to the throw, which names that view. Only "break bound"
        // skips the throw.
        bound:
        {
            missing:
            {
                missingId = R.id.backArrow;
                ShapeableImageView backArrow = ViewBindings.findChildViewById(rootView, R.id.backArrow);
                if (backArrow == null) break missing;
                missingId = R.id.blTitle;
                MaterialTextView blTitle = ViewBindings.findChildViewById(rootView, R.id.blTitle);
                if (blTitle == null) break missing;
                missingId = R.id.btnCardDownload;
                CircularRevealRelativeLayout btnCardDownload = ViewBindings.findChildViewById(rootView, R.id.btnCardDownload);
                if (btnCardDownload == null) break missing;
                missingId = R.id.descriptionOne;
                // descriptionOne, iconView and infoimg must exist, but they are not passed to the
                // binding.
                if (ViewBindings.findChildViewById(rootView, R.id.descriptionOne) == null) break missing;
                missingId = R.id.downloadPath;
                MaterialTextView downloadPath = ViewBindings.findChildViewById(rootView, R.id.downloadPath);
                if (downloadPath == null) break missing;
                missingId = R.id.iconLike;
                ShapeableImageView iconLike = ViewBindings.findChildViewById(rootView, R.id.iconLike);
                if (iconLike == null) break missing;
                missingId = R.id.iconView;
                if (ViewBindings.findChildViewById(rootView, R.id.iconView) == null) break missing;
                missingId = R.id.imageDownload;
                ShapeableImageView imageDownload = ViewBindings.findChildViewById(rootView, R.id.imageDownload);
                if (imageDownload == null) break missing;
                missingId = R.id.info;
                ShapeableImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
                if (info == null) break missing;
                missingId = R.id.infoimg;
                if (ViewBindings.findChildViewById(rootView, R.id.infoimg) == null) break missing;
                missingId = R.id.install;
                CircularRevealLinearLayout install = ViewBindings.findChildViewById(rootView, R.id.install);
                if (install == null) break missing;
                missingId = R.id.layoutDetail;
                CircularRevealLinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, R.id.layoutDetail);
                if (layoutDetail == null) break missing;
                missingId = R.id.likes;
                MaterialTextView likes = ViewBindings.findChildViewById(rootView, R.id.likes);
                if (likes == null) break missing;
                missingId = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, R.id.line);
                if (line == null) break missing;
                missingId = R.id.nativeAds;
                View nativeAdsView = ViewBindings.findChildViewById(rootView, R.id.nativeAds);
                if (nativeAdsView == null) break missing;
                // The native ad container has its own nested binding, which is later reached as
                // binding.nativeAds.rootView.
                NativeAdsMainBinding nativeAds = NativeAdsMainBinding.bind(nativeAdsView);
                missingId = R.id.title;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                if (title == null) break missing;
                missingId = R.id.txtBtn;
                MaterialTextView txtBtn = ViewBindings.findChildViewById(rootView, R.id.txtBtn);
                if (txtBtn == null) break missing;
                missingId = R.id.views;
                MaterialTextView views = ViewBindings.findChildViewById(rootView, R.id.views);
                if (views == null) break missing;
                // The cast requires the layout's root to be a CircularRevealLinearLayout. The
                // argument order must match the binding constructor.
                binding = new ActivityDownloadBinding((CircularRevealLinearLayout) rootView, backArrow, blTitle,
                        btnCardDownload, downloadPath, iconLike, imageDownload, info, install, layoutDetail, likes,
                        line, nativeAds, title, txtBtn, views);
                break bound;
            }
            // Reached only through a "break missing", so a layout that lacks any of the listed ids
            // fails here at startup.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        setContentView(rootView);

        // The launching intent must carry this list and a position inside it, or the get below
        // fails.
        mListSkin = (ArrayList<Skin>) getIntent().getSerializableExtra("skinModelArrayList");
        position = getIntent().getIntExtra("position", DEFAULT_VALUE);
        // skinIdText must be set before the task starts, because its onPostExecute builds the file
        // name from it.
        this.skinIdText = String.valueOf(this.mListSkin.get(position).skinId);
        // Lists the folder off the main thread. The button label stays at its layout default until
        // onPostExecute sets it.
        new CheckSavedImageTask().execute();

        // Report the view to the server
        SkinApi api = SkinApi.instance;
        // Fire-and-forget view report. Success and error both go to viewCallback, through the
        // adapter and the error listener.
        NoOpResponseHandler viewCallback = new NoOpResponseHandler();
        RequestQueue requestQueue = Volley.getQueue(this);
        String viewUrl = api.skinUrl + "/view-skin-data";
        StringRequest viewRequest = new SkinStatRequest(this.skinIdText, viewUrl,
                new ResponseCallbackAdapter(viewCallback), new SkinErrorListener(viewCallback));
        viewRequest.retryPolicy = new RetryPolicy(0);
        requestQueue.add(viewRequest);

        // Ads are handled only when app ads are on and adPrefs reports no purchase in progress.
        if (SplashActivity.appPrefs.isAppAds() && !SplashActivity.adPrefs.isPurchasing()) {
            int adsImpressionCount = SplashActivity.adPrefs.getAdCount(); // Get the current ad impression count
            int adsToShow = SplashActivity.adsCountThree; // Count at which an interstitial is shown

            // The counter cycles through the shared adPrefs value. With adsCountThree at 3, stored
            // counts 0, 1 and 2 each show the native ad and step up. The next visit reads 3, loads
            // the interstitial and stores 0.
            if (adsImpressionCount == adsToShow) {
                // Show interstitial ad if the count matches adsToShow
                loadAd(SplashActivity.appPrefs.prefs.getString("interstitialAdsFive", "interstitialAdsFive"));
                // Start counting again after the interstitial
                adsImpressionCount = 0;
            } else {
                // Show native banner ad if the count doesn't match adsToShow
                CircularRevealRelativeLayout nativeAdsView = binding.nativeAds.rootView;
                FrameLayout adsLayout = nativeAdsView.findViewById(R.id.adsLayout);
                FrameLayout nativeClicked = nativeAdsView.findViewById(R.id.nativeClicked);
                // When the preference is absent, the key name itself is used as the ad id.
                String nativeAdId = SplashActivity.appPrefs.prefs.getString("nativeAdsFive", "nativeAdsFive");

                showBanner(nativeAdId, adsLayout, nativeClicked,
                        R.layout.container_google_native_custom,
                        R.layout.container_facebook_native_custom);

                // Increment ad impression count after showing native ad
                adsImpressionCount++;
            }

            // Save the updated ad impression count
            SplashActivity.adPrefs.setAdCount(adsImpressionCount);
        }

        mListSkin = (ArrayList<Skin>) getIntent().getSerializableExtra("skinModelArrayList");

        binding.title.setText(R.string.title_skin_download);

        binding.backArrow.setOnClickListener(new DownloadBackListener(this));

        binding.info.setOnClickListener(new OpenInfoClickListener(this));

        binding.install.setOnClickListener(new OpenInfoAltClickListener(this));

        // Glide with the application context ties this load to the application's lifecycle, not to
        // the activity's.
        Glide.with(getApplicationContext()).load(mListSkin.get(position).skinThumbnail).into(binding.imageDownload);
        // The empty-string concatenation turns a null name into the text "null" rather than
        // throwing.
        binding.blTitle.setText("" + mListSkin.get(position).skinName);
        // A marquee only scrolls while its view is selected, so setSelected(true) is needed for
        // long names to move.
        binding.blTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.blTitle.setSelected(true);

        binding.views.setText("" + mListSkin.get(position).skinViews);
        binding.likes.setText("" + mListSkin.get(position).skinLikes);

        binding.btnCardDownload.setOnClickListener(new DownloadClickListener(this));

        // A categoryId of -1 hides the whole detail layout. The like icon then gets no listener
        // and likedSkinIds stays null.
        if (mListSkin.get(position).categoryId == -1) {
            binding.layoutDetail.setVisibility(View.GONE);
        } else {
            likedSkinIds = SplashActivity.appHelper.getLikedSkins();
            // The liked icon is set only for skins in the stored liked list. Otherwise the
            // layout's default image stays.
            if (likedSkinIds.contains(mListSkin.get(position).skinId))
                binding.iconLike.setImageResource(R.drawable.like);

            binding.iconLike.setOnClickListener(new LikeToggleListener(this));
        }

    }

    /**
     * Decides whether this skin's PNG is already in the download folder and sets the button label
     * and savedToGallery. Reads skinIdText, so it must run after onCreate sets it.
     */
    public final class CheckSavedImageTask extends AsyncTask<String, Void, File[]> {

        @Override
        public final File[] doInBackground(String... params) {
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/SkinsforRoblox");
            // Creating the folder first lets listFiles return an empty array rather than null for
            // a folder that did not exist. The mkdirs result is not checked.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            return directory.listFiles(PngFileFilter.INSTANCE);
        }

        @Override
        public final void onPostExecute(File[] result) {
            super.onPostExecute(result);
            List<String> fileNames = new ArrayList<>();
            // A folder that cannot be read lists as null, so nothing counts as saved.
            for (File file : result == null ? new File[0] : result) {
                fileNames.add(file.getName());
            }
            // Check if the image was already saved
            if (fileNames.contains(DownloadActivity.this.skinIdText + "_" + getString(R.string.app_name) + ".png")) {
                saveButtonLabel = "View in Gallery";
                savedToGallery = true;
            } else {
                saveButtonLabel = "Save To Gallery";
                savedToGallery = false;
            }
            binding.txtBtn.setText(saveButtonLabel);
        }
    }

    /**
     * Downloads the image at params[0] (the skin's skinBundle, passed by onSaveButtonClick) and
     * writes it as a PNG named like the file CheckSavedImageTask looks for.
     */
    public final class SaveImageTask extends AsyncTask<String, Void, Void> {

        @Override
        public final Void doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                // decodeStream returns null when the bytes are not an image. The compress call
                // below then throws inside the try after the file was opened.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();

                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/SkinsforRoblox");
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // Written on the worker thread and read in onPostExecute. AsyncTask makes field
                // writes from doInBackground visible to onPostExecute.
                savedFile = new File(directory, skinIdText + "_" + getString(R.string.app_name) + ".png");
                try (FileOutputStream outputStream = new FileOutputStream(savedFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, imageQuality, outputStream);
                    // try-with-resources closes the stream even when compress throws, so the catch
                    // can delete the partial file.
                    outputStream.flush();
                }

                // Asks the media scanner to index the new file, which makes it visible to gallery
                // apps.
                MediaScannerConnection.scanFile(DownloadActivity.this, new String[]{savedFile.getAbsolutePath()}, null, MediaScanListener.INSTANCE);

            } catch (Exception e) {
                e.printStackTrace();
                // A failed save leaves no file, such as the empty one of an image that did not decode.
                if (savedFile != null) savedFile.delete();
                savedFile = null;
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // savedFile is kept only once the download and decode have succeeded.
            if (savedFile != null) {
                binding.downloadPath.setText("" + savedFile);
                binding.downloadPath.setVisibility(View.VISIBLE);

                // Report the download to the server
                String skinId = skinIdText;
                SkinApi api = SkinApi.instance;
                EmptyResponseHandler downloadCallback = new EmptyResponseHandler();
                RequestQueue requestQueue = Volley.getQueue(DownloadActivity.this);
                String downloadUrl = api.skinUrl + "/download-skin-data";
                StringRequest request = new SkinIdRequest(skinId, downloadUrl,
                        new ResponseCallbackAdapter(downloadCallback), new SkinErrorListener(downloadCallback));
                request.retryPolicy = new RetryPolicy(0);
                requestQueue.add(request);
            }

            // The label is recomputed from the folder contents rather than from savedFile. A save
            // that failed but left an older copy still reads "View in Gallery".
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/SkinsforRoblox");
            // Uses PngNameFilter here, unlike the PngFileFilter used by CheckSavedImageTask. A
            // null listing is treated as empty below.
            File[] files = directory.listFiles(PngNameFilter.INSTANCE);

            List<String> fileNames = new ArrayList<>();
            for (File file : files == null ? new File[0] : files) {
                fileNames.add(file.getName());
            }

            // Check if the directory contains the .png file
            if (fileNames.contains(skinIdText + "_" + getString(R.string.app_name) + ".png")) {
                saveButtonLabel = "View in Gallery";
            } else {
                saveButtonLabel = "Save To Gallery";
            }

            // Update button text
            binding.txtBtn.setText(saveButtonLabel);

            // A no-argument Handler binds to the current thread's looper, which is the main thread
            // in onPostExecute. A delay of 0 runs the runnable after the current message finishes.
            Handler handler = new Handler();
            handler.postDelayed(new CheckSavedImageRunnable(DownloadActivity.this), 0);


        }


    }

    /**
     * Despite the name, this ends up starting ACTION_VIEW on the saved PNG. It builds the expected
     * path without checking that the file exists.
     */
    public final void shareSavedImage() {
        File directory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/SkinsforRoblox");

        savedFile = new File(directory, skinIdText + "_" + getString(R.string.app_name) + ".png");

        // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
        // authority <package>.provider covers this path.
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",
                savedFile);

        // uriList holds at most one URI, so isMultipleShare is always false and the single-item
        // branch below is the one that runs.
        ArrayList<Uri> uriList = null;
        if (fileUri != null) {
            uriList = new ArrayList<>();
            uriList.add(fileUri);
        }
        boolean isMultipleShare = uriList != null && uriList.size() > 1;

        // Sets both the androidx and the support-library key names, so a receiver reading either
        // finds the caller.
        Intent intent = new Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName())
                .putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());

        // NEW_DOCUMENT opens the target as its own task in the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        ComponentName componentName = null;
        android.content.Context context = this;
        // Walks the ContextWrapper chain to the first Activity. Because this is itself an
        // Activity, the first pass finds it.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                componentName = ((android.app.Activity) context).getComponentName();
                break;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }

        if (componentName != null) {
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    .putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }

        if (!isMultipleShare) {
            intent.setAction(Intent.ACTION_SEND);
            // The ClipData and EXTRA_STREAM are cleared when no URI exists, so no stale stream is
            // sent.
            if (uriList == null || uriList.isEmpty()) {
                intent.removeExtra(Intent.EXTRA_STREAM);
                ShareIntentCompat.removeClipData(intent);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
                ShareIntentCompat.migrateExtraStreamToClipData(intent, uriList);
            }
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            ShareIntentCompat.migrateExtraStreamToClipData(intent, uriList);
        }

        // Setting the action last replaces SEND with VIEW. The intent keeps the stream extras and
        // clip data. The read grant lets the viewer open the content URI.
        intent.setAction(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent);
    }


    /**
     * Posts the skin id and likeAction to the like endpoint. On a success message, it rebuilds the
     * skin from the first record in "data", stores it at position and refreshes the view and like
     * counts.
     */
    public final void likeSkin(int id, String likeAction) {

        SkinApi api = SkinApi.instance;
        Integer skinId = id;
        SkinApi.SkinCallback callback = new SkinApi.SkinCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public final void onSuccess(String response) {

                try {

                    JSONObject root = new JSONObject(response);
                    // Every key is read with a get* call, so a missing key throws JSONException,
                    // which is caught below, and leaves the list untouched.
                    String status = root.getString("message");

                    // The status check trims whitespace and ignores case, so " Success " also
                    // passes.
                    if (status.trim().equalsIgnoreCase("success")) {
                        JSONArray array = root.getJSONArray("data");
                        // Only the first record is used. An empty array throws JSONException,
                        // which is caught below.
                        JSONObject object = array.getJSONObject(0);
                        int id = object.getInt("skin_id");
                        int categoryId = object.getInt("category_id");
                        String skinName = object.getString("skin_name");
                        String thumbnail = object.getString("skin_thumbnail");
                        String bundle = object.getString("skin_bundle");
                        // skin_downloads and skin_status are read but not stored. They must still
                        // be present, or the update is abandoned.
                        object.getString("skin_downloads");
                        String likes = object.getString("skin_likes");
                        String views = object.getString("skin_views");
                        String type = object.getString("skin_type");
                        object.getString("skin_status");

                        Skin model = new Skin(id, categoryId, skinName, thumbnail, bundle, likes, views, type);
                        // The entry is replaced in this activity's list, so later reads at
                        // position see the server's counts.
                        mListSkin.set(position, model);

                        binding.views.setText("" + mListSkin.get(position).skinViews);
                        binding.likes.setText("" + mListSkin.get(position).skinLikes);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the shown counts unchanged.
            @Override
            public final void onError() {

            }
        };
        RequestQueue requestQueue = Volley.getQueue(this);
        String likeUrl = api.skinUrl + "/like-skin-data";
        ResponseCallbackAdapter listener = new ResponseCallbackAdapter(callback);
        SkinErrorListener errorListener = new SkinErrorListener(callback);
        StringRequest request = new SkinLikeRequest(skinId, likeAction, likeUrl, listener, errorListener);
        // The like request has the same retry setup as the other requests in this file, and its
        // response goes to the callback above.
        request.retryPolicy = new RetryPolicy(0);
        requestQueue.add(request);
    }

    /**
     * Builds a fresh dialog on every call and assumes dialog_download contains every id looked up
     * below.
     */
    public final void showDownloadDialog() {

        dialog = new Dialog(DownloadActivity.this);
        dialog.setContentView(R.layout.dialog_download);
        // Keeps the soft keyboard hidden while the dialog is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ShapeableImageView btnCancel = dialog.findViewById(R.id.btnCancel);
        ShapeableImageView image = dialog.findViewById(R.id.image);
        MaterialTextView title = dialog.findViewById(R.id.title);
        MaterialTextView textProcessing = dialog.findViewById(R.id.textProcessing);
        MaterialTextView btnSaveToGallery = dialog.findViewById(R.id.btnSaveToGallery);
        ProgressBar rewardProgress = dialog.findViewById(R.id.rewardProgress);
        MaterialTextView removeAds = dialog.findViewById(R.id.removeAds);
        CircularRevealRelativeLayout nativeAds = dialog.findViewById(R.id.nativeAds);
        FrameLayout adsLayout = dialog.findViewById(R.id.adsLayout);
        FrameLayout nativeClicked = dialog.findViewById(R.id.nativeClicked);

        // One listener object is given the progress bar, button and status text, then set as the
        // save button's click handler.
        DownloadProgressListener progressTask = new DownloadProgressListener(this, rewardProgress, btnSaveToGallery, textProcessing);
        title.setText(mListSkin.get(position).skinName);
        // Glide bound to the activity stops this load when the activity is destroyed.
        Glide.with(DownloadActivity.this).load(mListSkin.get(position).skinThumbnail).into(image);

        btnSaveToGallery.setOnClickListener(progressTask);

        // As in onCreate, a missing preference falls back to the key name as the ad id.
        String nativeAdKeyid = SplashActivity.appPrefs.prefs.getString("nativeAdsSix", "nativeAdsSix");
        showBanner(nativeAdKeyid, adsLayout, nativeClicked, R.layout.container_google_native_custom, R.layout.container_facebook_native_custom);


        // The remove-ads control is shown and wired only when subscriptions are enabled. Otherwise
        // it is removed from the layout.
        if (SplashActivity.appPrefs.isAppSubscription()) {
            removeAds.setOnClickListener(new TogglingClickListener(this, 0));
        } else {
            removeAds.setVisibility(View.GONE);
        }

        btnCancel.setOnClickListener(new DownloadDismissListener(this));


        dialog.show();

    }

    /**
     * The match trims the label and ignores case. Any label other than "Save To Gallery",
     * including "View in Gallery", opens the saved file.
     */
    public final void onSaveButtonClick() {
        if (saveButtonLabel.trim().equalsIgnoreCase("Save To Gallery")) {
            // skinBundle is the URL that SaveImageTask downloads, arriving there as strings[0].
            new SaveImageTask().execute(mListSkin.get(this.position).skinBundle);
        } else {
            shareSavedImage();
        }
    }

}
