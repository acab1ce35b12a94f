package app.bitmapcache;

/**
 * Settings of the decoded-bitmap cache (ValueMap), handed to it when the cache is created.
 */
public interface CacheConfig {
}
