/*
 * Inflates the splash layout and keeps its root together with the TypeWriter text view that
 * animates the splash text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import ui.TypeWriter;

public final class SplashBinding {

    public final CircularRevealRelativeLayout root;
    public final TypeWriter writer;

    public SplashBinding(View root) {
        // The root is stored in a field named root, and there is no getRoot method, so callers
        // read this field directly.
        this.root = (CircularRevealRelativeLayout) root;
        // The caller starts the animation by calling writer.animateText with the text to type.
        this.writer = root.findViewById(R.id.writer);
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }
}
