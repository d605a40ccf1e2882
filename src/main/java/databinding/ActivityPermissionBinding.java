/*
 * Inflates the permission screen, which has a single button, and keeps its root and that button.
 * The caller calls inflate, shows getRoot(), and sets a listener on btnPermission.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPermissionBinding {

    public final CircularRevealLinearLayout rootView;
    public final MaterialTextView btnPermission;

    public ActivityPermissionBinding(View root) {
        rootView = (CircularRevealLinearLayout) root;
        // Null if the layout has no view with this id.
        btnPermission = root.findViewById(R.id.btnPermission);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false returns the layout's own root, unattached.
        return new ActivityPermissionBinding(inflater.inflate(R.layout.activity_permission, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
