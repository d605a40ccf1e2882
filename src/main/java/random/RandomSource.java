package random;

import java.util.Random;

/**
 * Entropy read from a {@link Random}.
 */
public abstract class RandomSource extends Entropy {

    public abstract Random getRandom();

    @Override
    public int next() {
        return getRandom().nextInt();
    }
}
