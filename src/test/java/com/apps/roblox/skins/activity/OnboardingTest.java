package com.apps.roblox.skins.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.*;
import static com.apps.roblox.skins.AppTestSupport.*;
import static com.apps.roblox.skins.activity.MainActivityTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** A first start up to the permission screen's answer to the request its button makes. */
    private static PermissionActivity answer(int result) {
        server();
        StartActivity intro = launch(StartActivity.class, runSplash()).get();
        intro.binding.btnStart.performClick();
        PermissionActivity screen = launch(PermissionActivity.class, shadowOf(intro).getNextStartedActivity()).get();
        screen.binding.btnPermission.performClick();
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Taking the dialog's intent off the queue leaves only what the answer itself starts for
        // next(screen) to read.
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        // The request code and permissions passed back are the ones the screen asked with, so they
        // match what its callback expects.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {result});
        return screen;
    }

    @Test
    public void grantedPermissionOpensHomeNowAndOnLaterStarts() {
        PermissionActivity screen = answer(PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(), next(screen));
        // Once the permission is granted, a second tap goes straight home again.
        screen.binding.btnPermission.performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
        // A fresh splash run also leads home, so the grant outlives this screen.
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionKeepsTheScreen() {
        PermissionActivity screen = answer(PERMISSION_DENIED);
        // A denial starts nothing, and the screen stays open for another try.
        assertNull(next(screen));
        assertFalse(screen.isFinishing());
        // A later splash still opens the intro, not home, so a denial is not stored as done.
        assertEquals(StartActivity.class.getName(), runSplash().getComponent().getClassName());
    }
}
