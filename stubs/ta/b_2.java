// Stand-in for the platform's entropy supplier merged into the app.
package ta;

import random.Entropy;
import random.StorageRandomSource;

public final class b_2 {

    public static final class a {
        public static Entropy b() {
            return new StorageRandomSource();
        }
    }
}
