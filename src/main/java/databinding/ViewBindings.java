package databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookups.
 */
public final class ViewBindings {

    /**
     * Finds the view with the given id below root's children; root itself is not matched. Null
     * when root has no children or none holds the id.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
