package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.apps.roblox.skins.R;
import databinding.ActivitySettingBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The setting rows open the stored privacy, terms and store pages and mail the stored address. */
    @Test
    public void rowsOpenTheStoredPagesAndMail() {
        String base = server().base();
        MainActivity main = launch(MainActivity.class, runSplash()).get();
        main.binding.settingButton.performClick();
        Intent toSetting = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), toSetting.getComponent().getClassName());
        SettingActivity setting = launch(SettingActivity.class, toSetting).get();
        ActivitySettingBinding b = setting.binding;
        StringBuilder opened = new StringBuilder();
        // The intent is kept outside the loop so the last one, the contact row's mail intent, can
        // have its subject checked afterwards.
        Intent intent = null;
        for (View row : new View[] {b.privacyPolicy, b.termsOfUse, b.rateApp, b.contactUs}) {
            row.performClick();
            intent = shadowOf(setting).getNextStartedActivity();
            opened.append(intent.getAction()).append(' ').append(intent.getDataString()).append('\n');
        }
        assertEquals(Intent.ACTION_VIEW + " " + base + "/privacy\n" + Intent.ACTION_VIEW + " " + base + "/terms\n"
                + Intent.ACTION_VIEW + " " + base + "/store\n" + Intent.ACTION_SENDTO + " mailto:support@example.com\n",
                opened.toString());
        // The mail's subject is the app's name from resources.
        assertEquals(setting.getString(R.string.app_name), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The back arrow closes the settings screen.
        b.backArrow.performClick();
        assertTrue(setting.isFinishing());
    }
}
