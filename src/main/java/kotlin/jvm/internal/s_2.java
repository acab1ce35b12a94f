/*
 * Abstract read-only property reference on one receiver. Its getter comes from the reflected
 * property built by Reflection.factory.property1, and invoke delegates to get, which subclasses
 * supply.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class s_2 extends v_2 implements KProperty1 {
    public s_2() {
    }

    public s_2(Object receiver, Class cls, String name, String signature, int flags) {
        super(receiver, cls, name, signature, flags);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.property1(this);
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
