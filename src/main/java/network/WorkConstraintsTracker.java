package network;

import androidx.work.Logger;

/**
 * Holds the log tag of the constraints tracker.
 */
public final class WorkConstraintsTracker {

    /**
     * Set once when the class loads and shared by every user.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
}
