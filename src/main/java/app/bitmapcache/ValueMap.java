/*
 * Wraps a HashMap that is empty when constructed and exposed as a public final field.
 */
package app.bitmapcache;

import imagehash.ImageHasher;

import java.util.HashMap;

public final class ValueMap {
    public final HashMap entries;

    public ValueMap(CacheConfig config, ImageHasher hasher) {
        this.entries = new HashMap<>();
    }
}
