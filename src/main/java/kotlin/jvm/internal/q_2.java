/*
 * Abstract mutable-property layer that passes receiver, class, name, signature and flags unchanged
 * to v_2.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KMutableProperty;

public abstract class q_2 extends v_2 implements KMutableProperty {
    public q_2(Object receiver, Class cls, String name, String signature, int flags) {
        super(receiver, cls, name, signature, flags);
    }
}
