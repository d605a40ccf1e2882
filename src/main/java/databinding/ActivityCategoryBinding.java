/*
 * Groups the views of a category screen into final fields, each set once by the constructor. It
 * holds no logic: which view is shown or hidden, such as the progress bar or the not-found text,
 * is decided by whoever uses the binding.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityCategoryBinding {

    public final CircularRevealRelativeLayout rootView;
    public final ShapeableImageView backArrow;
    public final MaterialTextView dataNotFound;
    public final ShapeableImageView info;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialTextView title;

    public ActivityCategoryBinding(CircularRevealRelativeLayout rootView, ShapeableImageView backArrow,
                                   MaterialTextView dataNotFound, ShapeableImageView info, ProgressBar progressBar,
                                   RecyclerView recyclerView, MaterialTextView title) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.dataNotFound = dataNotFound;
        this.info = info;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
