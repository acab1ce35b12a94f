/*
 * Reference to a mutable property read on one receiver, built from an owner class, name and
 * signature. Reads, writes and invoke all go through the reflected property from
 * Reflection.factory.mutableProperty1, calling its getter or setter with an argument array. Each
 * of them therefore depends on full reflection being available.
 */
package kotlin.jvm.internal;

import java.util.Objects;

import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

import kotlin.reflect.jvm.internal.KCallableImpl;

public class p_2 extends q_2 implements KMutableProperty1 {
    public p_2(KClass owner, String name, String signature) {
        // The owner must be a ClassBasedDeclarationContainer, because its Java class is taken from
        // a().
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).a(), name, signature, !Objects.nonNull(owner) ? 1 : 0);
    }

    public p_2(Class cls, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, cls, name, signature, flags);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override
    public final KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.mutableProperty1(this);
    }

    @Override
    public void set(Object receiver, Object value) {
        KMutableProperty1.Setter setter = getSetter();
        // The setter receives the receiver first and the new value second.
        Object[] args = {receiver, value};
        ((KCallableImpl) setter).call(args);
    }

    @Override
    public Object get(Object receiver) {
        KProperty1.Getter getter = getGetter();
        Object[] args = {receiver};
        return ((KCallableImpl) getter).call(args);
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
