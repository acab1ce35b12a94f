/*
 * Concrete read-only one-receiver property reference whose get looks up the reflected getter and
 * calls it with the receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

import kotlin.reflect.jvm.internal.KCallableImpl;

public class t_2 extends s_2 {
    public t_2(KDeclarationContainer owner, String name, String signature) {
        // Passes flags 1 when owner is not a KClass and 0 otherwise, so per v_2 a KClass owner
        // gives the base a false flag.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).a(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    public t_2(Class cls, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, cls, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        KProperty1.Getter getter = getGetter();
        Object[] args = {receiver};
        return ((KCallableImpl) getter).call(args);
    }
}
