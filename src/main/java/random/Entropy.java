package random;

import java.io.Serializable;

/**
 * Source of random ints. The shared default instance is supplied by the platform.
 */
public abstract class Entropy {

    /** Serializable instance that forwards to {@link #DEFAULT}. */
    public static final Holder SERIALIZED = new Holder();

    /** The global internal (delegate) instance. */
    public static final Entropy DEFAULT = PlatformImplementations.defaultPlatformRandom();

    public abstract int next();


    /** Forwards every call to {@link #DEFAULT}. */
    public static final class Holder extends Entropy implements Serializable {
        /**
         * Holder keeps no state and reads DEFAULT at call time, so a deserialized copy still
         * forwards to DEFAULT.
         */
        @Override
        public int next() {
            return DEFAULT.next();
        }

    }

}
