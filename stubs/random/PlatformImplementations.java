// Stand-in for the platform's entropy supplier merged into the app.
package random;

public final class PlatformImplementations {

    public static Entropy defaultPlatformRandom() {
        return new StorageRandomSource();
    }
}
