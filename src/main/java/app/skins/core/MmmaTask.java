package app.skins.core;

import com.apps.roblox.skins.utils.MMMA;

import tasks.Task;

/**
 * run only reads MMMA.companion, which makes the MMMA class initialise if it has not yet.
 */
public final class MmmaTask implements Task {
    public static final MmmaTask instance = new MmmaTask();

    @Override
    public final void run() {
        // Only reads the shared instance; the value is not used.
        MMMA.Companion companion = MMMA.companion;
    }
}
