package aa;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookups.
 */
public class f_2 {

    /**
     * Finds the view with the given id below root's children; root itself is not matched. Null
     * when root has no children or none holds the id.
     */
    public static View k(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
