/*
 * Builds a HashMap, a SequenceSource over the store and a ProviderHolder over the provider when
 * constructed.
 */
package app.wiring;

import providers.ProviderHolder;
import providers.SequenceSource;
import storage.CacheStore;

import java.util.HashMap;

public final class AppWiring {
    public AppWiring(CacheStore store, CacheStore provider) {
        new HashMap<>();
        new SequenceSource(store);
        new ProviderHolder(provider);
    }
}
