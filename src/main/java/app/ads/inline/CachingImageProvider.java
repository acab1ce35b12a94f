/*
 * Memoizes an AdLoader's per-key results. The first request for a key goes to the loader and its
 * answer is stored in an insertion-ordered map; later requests for that key are answered from the
 * map.
 */
package app.ads.inline;

import app.ads.inline2.AdSession;

import java.util.LinkedHashMap;

public final class CachingImageProvider implements ImageProvider {
    public final LinkedHashMap cache = new LinkedHashMap();
    public final AdLoader source;

    public CachingImageProvider(AdLoader adLoader) {
        this.source = adLoader;
    }

    public final AdSession provideImage(int i) {
        LinkedHashMap linkedHashMap = this.cache;
        Object valueOf = Integer.valueOf(i);
        Object obj = linkedHashMap.get(valueOf);
        // A null answer from the loader is stored but reads back as a miss, so such keys reach the
        // loader again on every call.
        if (obj == null) {
            obj = this.source.provideImage(i);
            linkedHashMap.put(valueOf, obj);
        }
        return (AdSession) obj;
    }
}
