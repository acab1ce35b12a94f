/*
 * Base for property references that carries owner, name, signature and bound receiver through
 * CallableReference and adds a synthetic marker. Resolving to the reflected property goes through
 * compute. equals, hashCode and toString rely on owner, name and signature, so references to the
 * same property match even without full reflection.
 */
package kotlin.jvm.internal;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class v_2 extends CallableReference implements KProperty {
    public final boolean synthetic;

    public v_2() {
        super(CallableReference.NO_RECEIVER, null, null, null, false);
        this.synthetic = false;
    }

    @Override
    public final KCallable compute() {
        // A synthetic property resolves to itself instead of asking the base class.
        return this.synthetic ? this : super.compute();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof v_2) {
            v_2 other = (v_2) obj;
            if (!getOwner().equals(other.getOwner()) || !getName().equals(other.getName()) || !getSignature().equals(other.getSignature()) || !Intrinsics.areEqual(getBoundReceiver(), other.getBoundReceiver())) {
                return false;
            }
            return true;
        }
        if (obj instanceof KProperty) {
            // Any other KProperty is compared against the resolved form of this reference.
            return obj.equals(compute());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Bound receiver is left out of the hash; references equal by the branch above share
        // owner, name and signature, so their hashes still agree.
        int result = getOwner().hashCode() * 31;
        result = (getName().hashCode() + result) * 31;
        return getSignature().hashCode() + result;
    }

    @Override
    public final KProperty getReflected() {
        if (this.synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        KCallable compute = compute();
        if (compute != this) {
            return (KProperty) compute;
        }
        // compute handing back this same reference means reflection could not resolve it, so there
        // is no property to return.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final String toString() {
        KCallable compute = compute();
        if (compute != this) {
            return compute.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

    // Bit 0 of flags is handed to the base class, bit 1 marks a synthetic Java property.
    public v_2(Object receiver, Class cls, String name, String signature, int flags) {
        super(receiver, cls, name, signature, (flags & 1) == 1);
        // For example, flags 3 makes the base flag and synthetic both true, while flags 2 makes
        // only synthetic true.
        this.synthetic = (flags & 2) == 2;
    }
}
