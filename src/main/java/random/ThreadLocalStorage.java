package random;

import java.util.Random;

/**
 * Holds one {@link Random} per thread.
 */
public final class ThreadLocalStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
