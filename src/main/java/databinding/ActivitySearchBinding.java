/*
 * Inflates the search screen and finds the close button, the text field, the search button and the
 * result list. Typically the text is read from searchText when btnSearch is tapped, and the
 * results are shown in recyclerviewSearch.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySearchBinding {

    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView btnClose;
    public final EditText searchText;
    public final ShapeableImageView btnSearch;
    public final RecyclerView recyclerviewSearch;

    public ActivitySearchBinding(View root) {
        // The root must be a CircularRevealLinearLayout; any other type throws here.
        rootView = (CircularRevealLinearLayout) root;
        btnClose = root.findViewById(R.id.btnClose);
        searchText = root.findViewById(R.id.searchText);
        btnSearch = root.findViewById(R.id.btnSearch);
        // The RecyclerView needs a layout manager and an adapter set by the caller before it shows
        // anything.
        recyclerviewSearch = root.findViewById(R.id.recyclerviewSearch);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // Inflation has no parent, so nothing is attached until the caller shows getRoot().
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
