/*
 * Immutable value holding four network flags, with value-based equals, hashCode and toString, so
 * two states with the same flags compare equal and hash alike.
 */
package network;

public final class NetworkState {

    public final boolean isConnected;

    public final boolean isValidated;

    public final boolean isMetered;

    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated + ", isMetered="
                + isMetered + ", isNotRoaming=" + isNotRoaming + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also returns false for null; the class is final, so no subclass can break
        // symmetry.
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return isConnected == other.isConnected
                && isValidated == other.isValidated
                && isMetered == other.isMetered
                && isNotRoaming == other.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Folds the flags in base 31: connected, validated, unmetered and not roaming gives
        // ((1*31+1)*31+0)*31+1 = 30753.
        int result = isConnected ? 1 : 0;
        result = result * 31 + (isValidated ? 1 : 0);
        result = result * 31 + (isMetered ? 1 : 0);
        return result * 31 + (isNotRoaming ? 1 : 0);
    }
}
