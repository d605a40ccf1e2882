/*
 * Checks the search screen. The helper search types a name, taps search and returns the grid's
 * item count. One test reaches search from home through the all-skins list. Its search for a
 * padded name must list two desert skins in order, and tapping the second opens skin 22. The other
 * test opens search directly. A match followed by a search with no match must empty the grid and
 * show the no-data toast.
 */
package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.*;
import static com.apps.roblox.skins.activity.CategoryActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.skins.listeners.SearchResponseHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static int search(SearchActivity screen, String name) {
        screen.binding.searchText.setText(name);
        screen.binding.btnSearch.performClick();
        return screen.binding.recyclerviewSearch.getAdapter().getItemCount();
    }

    @Test
    public void nameShowsMatchesThatOpenTheirSkin() {
        server();
        MainActivity main = MainActivityTest.home();
        main.binding.btnAllSkin.performClick();
        CategoryActivity list = launch(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).get();
        list.binding.info.performClick();
        SearchActivity screen = launch(SearchActivity.class, shadowOf(list).getNextStartedActivity()).get();
        // The spaces around the word still match both desert skins.
        search(screen, " desert ");
        RecyclerView grid = screen.binding.recyclerviewSearch;
        assertEquals("Desert Nomad", name(grid, 0));
        assertEquals("Desert Sheriff", name(grid, 1));
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping position 1, the second match, opens the skin with id 22.
        assertEquals(22, tap(grid, 1).skinId);
        screen.binding.btnClose.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nameWithoutMatchesClearsTheGridAndSaysNoDataFound() {
        server();
        runSplash();
        SearchActivity screen = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).get();
        search(screen, "knight");
        // The first answer is awaited so that the grid holds one item before the failing search
        // starts.
        idleUntil(() -> screen.binding.recyclerviewSearch.getAdapter().getItemCount() == 1);
        // A name with no match empties the grid, so nothing from the knight search is left.
        assertEquals(0, search(screen, "zebra"));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("No data found"));
        // A success answer passed straight to the handler, with one item holding only a skin id,
        // still leaves the grid empty.
        new SearchResponseHandler(screen).onSuccess("{\"message\":\"success\",\"data\":[{\"skin_id\":7}]}");
        assertEquals(0, screen.binding.recyclerviewSearch.getAdapter().getItemCount());
    }
}
