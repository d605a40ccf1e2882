package com.apps.roblox.skins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.apps.roblox.skins.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.SkinServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void typewriterTypesTheStartText() {
        SkinServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String text = splash.getString(R.string.app_initialize);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        String typed = splash.binding.writer.getText().toString();
        assertTrue(typed, !typed.isEmpty() && typed.length() < text.length() && text.startsWith(typed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * (text.length() + 1)));
        assertEquals(text, splash.binding.writer.getText().toString());
    }
}
