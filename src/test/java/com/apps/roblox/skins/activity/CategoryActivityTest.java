/*
 * Tests the category list screen: a two-column grid of skins filled from the server, paging on
 * scroll, the empty and failed states, the ad index each opening advances, and the lock marks on
 * cells. cell, name and tap wait for a grid position to be laid out before they read or click it,
 * and MainActivityTest reuses name. Each test resets the server first, and most run the splash or
 * home first, so the shared state in SplashActivity is filled before a list opens. The After hook
 * clears any test purchase.
 */
package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.*;
import static com.apps.roblox.skins.activity.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapter.SkinAdapter.SkinHolder;
import android.content.Intent;
import app.skins.listeners.CategoryResponseHandler;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.android.volley.RequestQueue;
import nettools.Volley;
import model.Skin;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.SkinServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /** The grid cell at pos, once the grid has laid it out. */
    static SkinHolder cell(RecyclerView grid, int pos) {
        // findViewHolderForAdapterPosition stays null until that position is bound and laid out,
        // so the main looper runs until it appears.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(pos) != null);
        return (SkinHolder) grid.findViewHolderForAdapterPosition(pos);
    }

    static String name(RecyclerView grid, int pos) {
        return cell(grid, pos).skinName.getText().toString();
    }

    static Skin tap(RecyclerView grid, int pos) {
        cell(grid, pos).itemView.performClick();
        Intent skin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), skin.getComponent().getClassName());
        // The download screen receives the whole list plus an index; the tapped skin is the
        // element at "position", and the default of -1 makes a missing extra fail with an index
        // error.
        return ((List<Skin>) skin.getSerializableExtra("skinModelArrayList")).get(skin.getIntExtra("position", -1));
    }

    private static Intent list(String title) {
        return new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("getTitle", title);
    }

    @After
    public void noPurchase() {
        // The purchase is held by the BillingClient class, so without this it would still be set
        // in the next test.
        BillingClient.setTestPurchase(null);
    }

    @Test
    public void allSkinsListsPagesAndOpensASkin() {
        SkinServer skins = server();
        MainActivity main = home();
        main.binding.btnAllSkin.performClick();
        // The button only starts an intent; launching that intent is what creates the list screen.
        CategoryActivity list = launch(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).get();
        RecyclerView grid = list.binding.recyclerView;
        assertEquals("Red Knight", name(grid, 0));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(20, grid.getAdapter().getItemCount());
        idleUntil(() -> cell(grid, 1).skinThumbnail.getDrawable() != null);
        assertEquals("Ocean Diver", tap(grid, 1).skinName);

        // Counts finished requests on the screen's Volley queue, so the test can tell when the
        // failing page request has come back.
        AtomicInteger answered = new AtomicInteger();
        Volley.getQueue(list).queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) answered.incrementAndGet();
        });
        // The next page is answered with a body that cannot be parsed; scrolling far past the end
        // asks for it, and once that answer is back the list must still hold its first 20 skins.
        skins.setListBody("<html>");
        grid.scrollBy(0, 100_000);
        idleUntil(() -> answered.get() == 1);
        skins.setListBody(null);
        // With the body restored, scrolling up one pixel and back down asks for the next page
        // again; it adds 4 skins, giving 24.
        grid.scrollBy(0, -1);
        grid.scrollBy(0, 100_000);
        idleUntil(() -> grid.getAdapter().getItemCount() == 24);
        // Once the last page has arrived, scrolling again and idling for a second must not add
        // anything.
        grid.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(24, grid.getAdapter().getItemCount());

        list.binding.info.performClick();
        assertEquals(SearchActivity.class.getName(), next(list));
        list.binding.backArrow.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyOrFailedListShowsDataNotFound() {
        SkinServer skins = server();
        runSplash();
        // Only create runs, so the screen sends no request of its own; the body's data is a string
        // rather than a list.
        CategoryActivity empty = Robolectric.buildActivity(CategoryActivity.class, list("Top Free")).create().get();
        CategoryActivity.loadSkins(empty, "{\"message\":\"No data found\",\"data\":\"No data found\"}");
        assertNotFound(empty);
        CategoryActivity broken = Robolectric.buildActivity(CategoryActivity.class, list("Top Free")).create().get();
        new CategoryResponseHandler(broken).onSuccess("{}");
        assertNotFound(broken);
        // With the server stopped, the screen's own request fails, and the progress bar going away
        // marks its end.
        skins.stop();
        CategoryActivity failed = launch(CategoryActivity.class, list("Top Free")).get();
        idleUntil(() -> failed.binding.progressBar.getVisibility() == View.GONE);
        assertNotFound(failed);
    }

    private static void assertNotFound(CategoryActivity list) {
        // The three values are compared as one list, so a failure shows all of them: the not-found
        // view visible, the progress bar gone and 0 items.
        assertEquals(List.of(View.VISIBLE, View.GONE, 0), List.of(list.binding.dataNotFound.getVisibility(),
                list.binding.progressBar.getVisibility(), list.binding.recyclerView.getAdapter().getItemCount()));
    }

    @Test
    public void everyFourthListShowsAnInterstitialUnlessBought() {
        server();
        runSplash();
        // Five openings move the index through 0, 1, 2, 3 and back to 0; across them the ads log
        // records two interstitial requests.
        for (int index : new int[] {0, 1, 2, 3, 0}) {
            launch(CategoryActivity.class, list("Top Free"));
            assertEquals(index, SplashActivity.adPrefs.getIndex());
        }
        assertEquals(List.of("interstitial interstitial-4", "interstitial interstitial-4"), ads());
        // With a purchase and a fresh splash, opening a list leaves the index at adsCountTwo and
        // logs no further ad.
        BillingClient.setTestPurchase("skins_monthly");
        runSplash();
        launch(CategoryActivity.class, list("Top Free"));
        assertEquals(SplashActivity.adsCountTwo, SplashActivity.adPrefs.getIndex());
        assertEquals(2, ads().size());
    }

    @Test
    public void lockMarksFollowTheUnlockedSkins() {
        server();
        runSplash();
        ActivityController<CategoryActivity> screen = launch(CategoryActivity.class, list("All Skins"));
        RecyclerView grid = screen.get().binding.recyclerView;
        assertEquals(View.GONE, cell(grid, 0).skinLock.getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 1).skinLock.getVisibility());
        // Skin ids follow list order, so id 2 is the second cell; the stop, restart and resume
        // cycle makes the screen bind its cells again, and cell 3 must stay locked.
        SplashActivity.appHelper.unlockSkin(2);
        screen.pause().stop().restart().start().resume();
        idleUntil(() -> cell(grid, 1).skinLock.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cell(grid, 3).skinLock.getVisibility());
    }
}
