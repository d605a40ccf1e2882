/*
 * Drives the whole app under Robolectric from the splash through the start and permission screens
 * to the home screen, printing the visible text of every screen it leaves. Each step goes through
 * next, which waits for the current screen to start another activity and then launches the one its
 * intent names, so every screen depends on the one before it having started something. The storage
 * permission is granted on the shadow application and then reported by calling the result callback
 * directly. At the end it waits 1.5 s more, draws the home screen's decor view into a bitmap and
 * writes it as a PNG under target.
 */
package com.apps.roblox.skins;

import static com.apps.roblox.skins.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.apps.roblox.skins.activity.PermissionActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.activity.StartActivity;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the stand-in server and the app as Android would, taps through onboarding as a user
 * would, prints each screen it reaches and saves a picture of the home screen.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be running and reset before the splash is built, because the splash
        // fetches its config as soon as it starts.
        System.out.println("Skin server at " + AppTestSupport.server().base());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartActivity start = (StartActivity) next(splash);
        start.binding.btnStart.performClick();
        PermissionActivity permission = (PermissionActivity) next(start);
        permission.binding.btnPermission.performClick();
        // Only the first permission the screen asked for is taken; the same one-element array is
        // granted below and passed to the callback.
        String[] asked = {shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]};
        System.out.println("Permission asked: " + asked[0] + "; answer: granted");
        shadowOf(permission.getApplication()).grantPermissions(asked);
        // No system dialog answers the request under Robolectric, so the answer is delivered by
        // hand; the grant above comes first, so any permission check made inside the callback
        // already sees it granted.
        permission.onRequestPermissionsResult(PermissionActivity.STORAGE_REQUEST, asked,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Activity home = next(permission);
        // end is fixed before the wait, so idleUntil keeps running main-looper tasks until 1.5 s
        // of wall clock have passed.
        long end = System.currentTimeMillis() + 1500; // the banner images arrive meanwhile
        idleUntil(() -> System.currentTimeMillis() > end);
        print(home);
        View root = home.getWindow().getDecorView();
        // The qualifiers give a 360x640 dp screen at xhdpi, 2 px per dp, so a decor view filling
        // it is 720x1280 px; NATIVE graphics mode is what makes draw paint real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The stream is closed even if compress throws; the file is written relative to the
        // working directory, inside target.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved as target/home.png");
    }

    /** Waits for the screen that from opens, starts it as Android would and prints it. */
    private static Activity next(Activity from) throws Exception {
        // peek leaves the intent queued, so getNextStartedActivity below still returns it; the old
        // screen is printed before the new one replaces it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        print(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The component's class name is loaded by reflection, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return AppTestSupport.launch(type, intent).get();
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Walks the views depth first in child order: a shown TextView with text is added, and
        // hidden or empty ones are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
