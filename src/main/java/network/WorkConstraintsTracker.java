package network;

import u1.i;

/**
 * Holds the log tag of the constraints tracker.
 */
public final class WorkConstraintsTracker {

    /**
     * Set once when the class loads and shared by every user.
     */
    public static final String TAG = i.g("WorkConstraintsTracker");
}
