/*
 * Same shape as ListConsumer, but the list goes through yh.n_2.z0 with ItemComparator(21) and then
 * to h0 with a newline separator. LoaderFactory hands a fresh instance with a null continuation to
 * v_2. invoke returns B_2.a regardless of the body, and a null list skips all list work.
 */
package app.billing.sku;

import app.settings4.EnumMapper;
import app.sorting.ItemComparator;

import java.util.List;

import ki.F_2;

import xh.B_2;

public final class ListJoiner extends Dh.i_2 implements Lh.n_2 {
    public Object list;

    public ListJoiner(int kind, Bh.d_2 continuation) {
        super(kind, continuation);
    }

    @Override
    public final Bh.d_2 create(Object obj, Bh.d_2 continuation) {
        ListJoiner joiner = new ListJoiner(2, continuation);
        joiner.list = obj;
        return joiner;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-List argument fails the cast with ClassCastException, while null passes the cast
        // and is handled by the checks below.
        ListJoiner joiner = (ListJoiner) create((List) obj, (Bh.d_2) continuation);
        B_2 unit = B_2.a;
        joiner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F_2.r(obj);
        List data = (List) this.list;
        vh.c_2 tag = EntitlementSkus.defaultTag;
        if (data != null) {
            data.size();
        }
        if (data != null) {
            Iterable iterable = (Iterable) data;
            // 排序后按行拼接，结果未被使用
            yh.n_2.h0((Iterable) yh.n_2.z0(new ItemComparator(21), iterable), "\n", null, null, new EnumMapper(20), 30);
        }
        // Throws NullPointerException if defaultTag is null, even when the list was null.
        tag.getClass();
        return B_2.a;
    }
}
