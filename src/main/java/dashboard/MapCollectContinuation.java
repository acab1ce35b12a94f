/*
 * Continuation whose fields keep an iterator, a map entry, an entry source and related values
 * across suspension. When resumed it records the result and sets the sign bit of label to mark a
 * resume, then calls collector.a again with false and itself.
 */
package dashboard;

import app.flow12.D0_2;

import java.util.Iterator;
import java.util.Map;

public final class MapCollectContinuation extends Dh.c_2 {

    public EntrySource source;

    public final C.f_2 collector;

    public Iterator iterator;

    public Map.Entry entry;

    public D0_2 current;

    public Object value;

    public int label;

    public Object result;

    public MapCollectContinuation(final C.f_2 collector, final Bh.d_2 $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(false, this);
    }

}
