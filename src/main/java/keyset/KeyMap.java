/*
 * Wraps a Map and hands equality, hashing and toString to it, so two KeyMaps are equal exactly
 * when their maps are.
 */
package keyset;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyMap {

    public static final KeyMap EMPTY;
    public final Map map;

    static {
        // EMPTY wraps an unmodifiable view of a fresh HashMap, so any attempt to modify it through
        // map throws UnsupportedOperationException.
        HashMap map = new HashMap();
        EMPTY = new KeyMap(Collections.unmodifiableMap(map));
    }

    public KeyMap(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyMap)) {
            return false;
        }
        KeyMap keyMap = (KeyMap) obj;
        return map.equals(keyMap.map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
