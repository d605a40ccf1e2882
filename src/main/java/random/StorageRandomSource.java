package random;

import java.util.Random;

/**
 * A random source that hands out the {@link Random} held by its storage.
 */
public final class StorageRandomSource extends RandomSource {

    /** The storage holding the {@link Random} object. */
    public final ThreadLocalStorage storage = new ThreadLocalStorage();

    @Override
    public Random getRandom() {
        // The held value is cast, so a non-Random value throws ClassCastException here.
        return (Random) storage.get();
    }

}
