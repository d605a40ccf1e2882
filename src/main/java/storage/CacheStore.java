package storage;

/**
 * A store handed to the app's wiring.
 */
public class CacheStore {
}
