/*
 * Inflates the start screen and keeps its root and its single start button. The caller calls
 * inflate, shows getRoot(), and handles taps on btnStart.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityStartBinding {

    public final CircularRevealLinearLayout rootView;
    public final MaterialTextView btnStart;

    public ActivityStartBinding(View root) {
        rootView = (CircularRevealLinearLayout) root;
        // Null if the layout lacks this id.
        btnStart = root.findViewById(R.id.btnStart);
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // Builds the view tree unattached; the caller decides where it goes.
        return new ActivityStartBinding(inflater.inflate(R.layout.activity_start, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
