/*
 * Two-receiver property reference fixed to the dataStore property, whose getter takes a Context
 * and returns a DataStore. invoke resolves the reflected getter through
 * Reflection.factory.property2 and calls it with both receivers in order.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

import kotlin.reflect.jvm.internal.KCallableImpl;

public final class u_2 extends v_2 implements KProperty2 {
    public u_2(Class ownerClass) {
        // Flags 0 leave both the base flag and synthetic false.
        super(CallableReference.NO_RECEIVER, ownerClass, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final KProperty2.Getter getGetter() {
        return ((KProperty2) getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.property2(this);
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        KProperty2.Getter getter = getGetter();
        Object[] args = {receiver1, receiver2};
        return ((KCallableImpl) getter).call(args);
    }
}
