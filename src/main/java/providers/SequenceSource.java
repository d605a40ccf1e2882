/*
 * Holds one CacheStore in a final field, set once at construction.
 */
package providers;

import storage.CacheStore;

public final class SequenceSource {

    public final CacheStore store;

    public SequenceSource(CacheStore store) {
        this.store = store;
    }
}
