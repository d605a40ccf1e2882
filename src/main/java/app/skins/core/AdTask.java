/*
 * A Task whose behaviour depends on kind. Kind 0 reads the MMMA companion, and any other kind
 * reads the shared open-ad instance from AdsApplication; the two prebuilt instances cover both
 * branches.
 */
package app.skins.core;

import com.apps.roblox.skins.utils.MMMA;
import com.lib.master.ads.oads.ADGOPEN;

import app.ads.AdsApplication;
import tasks.Task;

public final class AdTask implements Task {
    public static final AdTask mmmaTask = new AdTask(0);
    public static final AdTask adgopenTask = new AdTask(1);

    public final int kind;

    public AdTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each case only reads a shared instance; the value is not used.
        switch (kind) {
            case 0: { MMMA.Companion companion = MMMA.companion; return; }
            // default handles every kind other than 0, not only 1.
            default: { ADGOPEN openAd = AdsApplication.openAd; return; }
        }
    }
}
