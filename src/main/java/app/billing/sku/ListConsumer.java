/*
 * Suspend step over a nullable List. Each invoke builds a new instance holding the list and runs
 * its body at once, returning B_2.a whatever the body yields. The body reads the list and
 * EntitlementSkus.defaultTag but produces no value; a null list skips both list calls.
 */
package app.billing.sku;

import app.settings4.EnumMapper;

import java.util.List;

import ki.F_2;

import xh.B_2;

public final class ListConsumer extends Dh.i_2 implements Lh.n_2 {
    public Object value;

    public ListConsumer(int kind, Bh.d_2 continuation) {
        super(kind, continuation);
    }

    @Override
    public final Bh.d_2 create(Object obj, Bh.d_2 continuation) {
        // create always passes 2 to the superclass, whatever kind this instance was built with.
        ListConsumer consumer = new ListConsumer(2, continuation);
        consumer.value = obj;
        return consumer;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ListConsumer consumer = (ListConsumer) create((List) obj, (Bh.d_2) continuation);
        B_2 unit = B_2.a;
        consumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F_2.r(obj);
        List listFrom = (List) this.value;
        vh.c_2 tag = EntitlementSkus.defaultTag;
        if (listFrom != null) {
            listFrom.size();
        }
        if (listFrom != null) {
            // 拼接结果未被使用
            yh.n_2.h0((Iterable) listFrom, null, null, null, new EnumMapper(19), 31);
        }
        // getClass is called only so that a null defaultTag throws NullPointerException here.
        tag.getClass();
        return B_2.a;
    }
}
