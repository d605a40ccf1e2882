/*
 * Holds one CacheStore, given once and never replaced.
 */
package providers;

import storage.CacheStore;

public final class ProviderHolder {

    public final CacheStore provider;

    public ProviderHolder(CacheStore provider) {
        this.provider = provider;
    }
}
