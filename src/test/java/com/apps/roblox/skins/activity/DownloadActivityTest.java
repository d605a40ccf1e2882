/*
 * Tests the skin detail screen: what it shows, the view and like counts it reports to the server,
 * saving the skin's picture into the public Downloads folder and opening it, and the ad, reward
 * and purchase dialogs placed in front of saving. All storage is one folder under target, emptied
 * before each test, and each test instance gets a freshly reset server through its field. The
 * helpers chain: tap opens the "All Skins" list and clicks a cell, show launches the intent that
 * click started and waits until the screen has set its save label, then save and assertSaved tap
 * save and check its outcome. count reads a skin's counts back from the server over HTTP, so tests
 * check what the app sent, not only what it displays.
 */
package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.ads;
import static com.apps.roblox.skins.AppTestSupport.idleUntil;
import static com.apps.roblox.skins.AppTestSupport.launch;
import static com.apps.roblox.skins.AppTestSupport.runSplash;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.apps.roblox.skins.AppTestSupport;
import com.apps.roblox.skins.R;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;
import model.Skin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import server.SkinServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    /**
     * One external storage root, with the public folders under it as on a device; one for the JVM,
     * as the FileProvider keeps the roots it first reads.
     */
    private static final Path ROOT = Path.of("target", "external-storage").toAbsolutePath();
    /**
     * JUnit builds a new instance for each test, so every test starts from a reset config and
     * reset counts.
     */
    private SkinServer server = AppTestSupport.server();

    @Before
    public void emptyStorage() throws IOException {
        if (Files.exists(ROOT)) {
            // Files.walk lists each folder before its contents; reverse order deletes the contents
            // first, so every folder is empty by the time it is deleted, and any failed delete is
            // ignored.
            try (Stream<Path> files = Files.walk(ROOT)) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        // Both the storage directory and the public folders point at the same root, so Downloads
        // lies under ROOT.
        ShadowEnvironment.setExternalStorageDirectory(ROOT);
        ShadowEnvironment.setExternalStoragePublicDirectory(ROOT);
    }

    @After
    public void noPurchase() {
        BillingClient.setTestPurchase(null);
    }

    /** Taps the cell at position of the "All Skins" list (ids in order); returns what it started. */
    private static Intent tap(int position) {
        // The intent carries only the title; launch supplies the activity class.
        CategoryActivity list = launch(CategoryActivity.class, new Intent().putExtra("getTitle", "All Skins")).get();
        idleUntil(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        list.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The intent started by the click is the one that opens the download screen, and show can
        // launch it as it is.
        return shadowOf(list).getNextStartedActivity();
    }

    private static DownloadActivity show(Intent intent) {
        DownloadActivity screen = launch(DownloadActivity.class, intent).get();
        // saveButtonLabel stays null until the screen has finished setting up its save button, so
        // reading the label before then would race it.
        idleUntil(() -> screen.saveButtonLabel != null);
        return screen;
    }

    /** The skin's count as the server lists it. */
    private int count(int id, String key) {
        try {
            // setDoOutput turns the request into a POST, and the form body is written before the
            // response is read; only the first page is searched, so a skin not on it ends in the
            // AssertionError below.
            HttpURLConnection http = (HttpURLConnection) new URL(server.base() + "/all-skin-data/1").openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write("api_auth=x".getBytes(UTF_8));
            for (JsonElement skin : JsonParser.parseString(new String(http.getInputStream().readAllBytes(), UTF_8))
                    .getAsJsonObject().getAsJsonArray("data")) {
                if (skin.getAsJsonObject().get("skin_id").getAsInt() == id) {
                    return skin.getAsJsonObject().get(key).getAsInt();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new AssertionError("no skin " + id);
    }

    private static int icon(ImageView view) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps save and waits until the save has ended and set the label. */
    private static void save(DownloadActivity screen) {
        screen.binding.btnCardDownload.performClick();
        // The path label becomes visible only after a save has finished.
        idleUntil(() -> screen.binding.downloadPath.getVisibility() == View.VISIBLE);
    }

    private static void assertSaved(DownloadActivity screen, int id) {
        File file = screen.savedFile;
        // For skin 1 the file is "1_" plus the app name plus ".png", and the check on the
        // grandparent means it sits in a subfolder of Downloads.
        assertEquals(id + "_" + screen.getString(R.string.app_name) + ".png", file.getName());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile().getParentFile());
        // Decoding the file and reading a width of 64 shows that real image bytes were written,
        // not an empty file.
        assertEquals(64, BitmapFactory.decodeFile(file.getPath()).getWidth());
        assertEquals(file.toString(), screen.binding.downloadPath.getText().toString());
        assertEquals("View in Gallery", screen.binding.txtBtn.getText().toString());
    }

    private static void assertOpensFile(DownloadActivity screen, View button) {
        button.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals(screen.getPackageName() + ".provider", view.getData().getAuthority());
        assertEquals(screen.savedFile.getName(), view.getData().getLastPathSegment());
        // The read-grant flag is tested as one bit, so any other flags on the intent are allowed.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void openingShowsTheSkinReportsAViewAndOpensInfo() {
        runSplash();
        // The count is read before the screen opens, so the +1 it sends can be checked; position 2
        // of the list is skin id 3.
        int views = count(3, "skin_views");
        Intent intent = tap(2);
        DownloadActivity screen = show(intent);
        Skin skin = ((ArrayList<Skin>) intent.getSerializableExtra("skinModelArrayList")).get(2);
        assertEquals(3, skin.skinId);
        assertEquals(skin.skinName, screen.binding.blTitle.getText().toString());
        assertEquals(String.valueOf(views), screen.binding.views.getText().toString());
        assertEquals(skin.skinLikes, screen.binding.likes.getText().toString());
        // The view report is asynchronous, so this waits for the picture and for the server's
        // count to reach views + 1.
        idleUntil(() -> screen.binding.imageDownload.getDrawable() != null && count(3, "skin_views") == views + 1);

        // The info and install buttons both open the how-to-install screen, and backing out
        // finishes only that screen.
        for (View button : new View[] {screen.binding.info, screen.binding.install}) {
            button.performClick();
            Intent info = shadowOf(screen).getNextStartedActivity();
            assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
            InfoActivity how = launch(InfoActivity.class, info).get();
            assertEquals(screen.getString(R.string.how_to_install), how.binding.title.getText().toString());
            how.binding.backArrow.performClick();
            assertTrue(how.isFinishing());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void likeTogglesAndShowsWhenTheSkinOpensAgain() {
        runSplash();
        Intent intent = tap(0);
        DownloadActivity screen = show(intent);
        int likes = count(1, "skin_likes");
        // a like tapped while the flag is off stays
        screen.autoSaveEnabled = false;
        for (int tap = 1; tap <= 3; tap++) {
            // Odd taps like and even taps unlike: tap 1 shows likes + 1, tap 2 shows likes and tap
            // 3 shows likes + 1 again, so the skin ends liked.
            boolean liked = tap % 2 == 1;
            screen.binding.iconLike.performClick();
            assertEquals(liked, SplashActivity.appHelper.getLikedSkins().contains(1));
            assertEquals(liked ? R.drawable.like : R.drawable.dislike, icon(screen.binding.iconLike));
            String shown = String.valueOf(liked ? likes + 1 : likes);
            idleUntil(() -> shown.equals(screen.binding.likes.getText().toString()));
        }
        // A new screen for the same skin shows the like icon, because id 1 is still in the liked
        // set.
        assertEquals(R.drawable.like, icon(show(intent).binding.iconLike));
    }

    @Test
    public void freeSkinSavesWithAdsOffAndThenOpensTheFile() {
        // With ads switched off in the config, tapping save saves directly, without a dialog.
        server.setConfig("app_ads", "false");
        runSplash();
        int downloads = count(1, "skin_downloads");
        Intent intent = tap(0);
        DownloadActivity screen = show(intent);
        save(screen);
        assertSaved(screen, 1);
        idleUntil(() -> count(1, "skin_downloads") == downloads + 1);
        // savedToGallery is set apart from the label, so this waits for it before the file is
        // opened.
        idleUntil(() -> screen.savedToGallery);
        assertOpensFile(screen, screen.binding.btnCardDownload);
        // A fresh screen for the same skin already offers to view it, because the file was saved
        // before.
        assertEquals("View in Gallery", show(intent).binding.txtBtn.getText().toString());

        // A premium skin, with ads off, is unlocked and saved.
        DownloadActivity premium = show(tap(1));
        save(premium);
        // Saving the premium skin with ads off also adds its id to the unlocked skins.
        assertTrue(SplashActivity.appHelper.getSkinIds().contains(2));
        assertSaved(premium, 2);
    }

    @Test
    public void skinWithoutCategoryHidesCountsAndAFailedSaveStaysUnsaved() throws IOException {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device
        server.setConfig("app_ads", "false");
        runSplash();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/SkinsforRoblox");
        // resolveSibling puts the text file directly in Downloads, beside the app's folder rather
        // than inside it.
        Path text = Files.writeString(folder.toPath().resolveSibling("text.png"), "not an image");
        // a missing picture, and a file that is no picture
        for (String bundle : new String[] {server.base() + "/images/skin-99.png", text.toUri().toString()}) {
            ArrayList<Skin> list = new ArrayList<>();
            // The skin is built by hand with id 5 and the given picture address, so no list screen
            // is involved.
            list.add(new Skin(5, -1, "Lost", server.base() + "/images/thumb-99.png", bundle, "1", "2", "Free"));
            DownloadActivity screen = show(new Intent().putExtra("skinModelArrayList", list));
            assertEquals(View.GONE, screen.binding.layoutDetail.getVisibility());
            AtomicBoolean ended = new AtomicBoolean();
            screen.binding.btnCardDownload.performClick();
            // The serial executor runs its tasks one at a time in order, so this flag is set only
            // after every task already queued there has ended; idling the main looper then
            // delivers anything those tasks posted back.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> ended.set(true));
            idleUntil(ended::get);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Save To Gallery", screen.binding.txtBtn.getText().toString());
            assertEquals(View.GONE, screen.binding.downloadPath.getVisibility());
            assertNull(screen.savedFile);
            // No file named after skin 5 may be left in the app's folder.
            assertFalse(new File(folder, "5_" + screen.getString(R.string.app_name) + ".png").exists());
        }
    }

    @Test
    public void freeSkinWithAdsOnSavesThroughTheDownloadDialog() {
        runSplash();
        DownloadActivity screen = show(tap(0));
        // With ads on, tapping save on a free skin opens a dialog instead of saving.
        screen.binding.btnCardDownload.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Remove-ads opens the purchase screen and leaves the dialog open, so the same dialog is
        // used for saving next.
        dialog.findViewById(R.id.removeAds).performClick();
        assertEquals(PurchasingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        TextView button = dialog.findViewById(R.id.btnSaveToGallery);
        button.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rewardProgress).getVisibility());
        TextView text = dialog.findViewById(R.id.textProcessing);
        // Both the success text and savedToGallery are waited for, since the file is opened right
        // after.
        idleUntil(() -> screen.getString(R.string.download_successfully_skin).equals(text.getText().toString()) && screen.savedToGallery);
        assertSaved(screen, 1);
        assertEquals("View in Gallery", button.getText().toString());
        // After saving, the dialog's own button opens the saved file in the same way as the
        // screen's button.
        assertOpensFile(screen, button);

        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void premiumSkinWithAdsOnOffersTheRewardDialog() {
        runSplash();
        DownloadActivity screen = show(tap(1));
        screen.binding.btnCardDownload.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Close dismisses the dialog and starts nothing.
        dialog.findViewById(R.id.closeNow).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.binding.btnCardDownload.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The premium button dismisses the dialog and opens the purchase screen.
        dialog.findViewById(R.id.btnPremium).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PurchasingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.binding.btnCardDownload.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The rewarded button logs the rewarded ad, closes the dialog, unlocks skin 2 and hides
        // the native ad, and the save then goes ahead without another tap.
        dialog.findViewById(R.id.btnRewarded).performClick();
        assertTrue(ads().contains("rewarded rewards-1"));
        assertFalse(dialog.isShowing());
        assertTrue(SplashActivity.appHelper.getSkinIds().contains(2));
        assertEquals(View.GONE, screen.binding.nativeAds.rootView.getVisibility());
        idleUntil(() -> screen.binding.downloadPath.getVisibility() == View.VISIBLE);
        assertSaved(screen, 2);
    }

    @Test
    public void subscriptionFlagOffHidesThePurchaseOffers() {
        server.setConfig("app_subscription", "false");
        runSplash();
        DownloadActivity free = show(tap(0));
        free.binding.btnCardDownload.performClick();
        // With subscriptions switched off, the free skin's dialog hides remove-ads and the premium
        // skin's dialog hides its premium button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.removeAds).getVisibility());
        DownloadActivity premium = show(tap(1));
        premium.binding.btnCardDownload.performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnPremium).getVisibility());
    }

    @Test
    public void boughtSkinsSaveAtOnceWithoutAds() {
        BillingClient.setTestPurchase("skins_monthly");
        runSplash();
        // Position 1 is premium skin 2 and position 0 is free skin 1; with a purchase both save at
        // once, with no dialog, and the id is always position + 1.
        for (int position : new int[] {1, 0}) {
            DownloadActivity screen = show(tap(position));
            save(screen);
            assertNull(ShadowDialog.getLatestDialog());
            assertSaved(screen, position + 1);
        }
        assertFalse(ads().toString(), ads().contains("native native-5"));
    }

    @Test
    public void adCounterShowsNativeAdsUntilCountThreeThenTheInterstitial() {
        // With ads_count_three at 2, four openings log an interstitial at count 0, then native ads
        // at counts 1 and 2, then an interstitial again as the count goes back to 0; the log is
        // cleared before each opening, so each one's ads are kept apart.
        server.setConfig("ads_count_three", "2");
        runSplash();
        Intent intent = tap(0);
        List<String> shown = new ArrayList<>();
        for (int opening = 0; opening < 4; opening++) {
            ShadowLog.clear();
            show(intent);
            shown.addAll(ads());
            shown.add(String.valueOf(SplashActivity.adPrefs.getAdCount()));
        }
        assertEquals(List.of("interstitial interstitial-5", "0", "native native-5", "1", "native native-5", "2",
                "interstitial interstitial-5", "0"), shown);
    }
}
