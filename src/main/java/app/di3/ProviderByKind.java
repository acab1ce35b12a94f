/*
 * Supplies one dependency from a Koin scope through a Kotlin lazy value. A constructor chooses the
 * lambda that will build the value, and get resolves it on the first call and returns the cached
 * result after that. The int constructor chooses the lambda from a kind number. The StringValue
 * constructor always uses kind 17 with a ValueBinding that also receives the given string value.
 * Every lambda gets the scope and this instance.
 */
package app.di3;

import app.provider.LazyProvider;

import org.koin.core.scope.Scope;

import bk.values.StringValue;

import kotlin.LazyKt;

import dependencies.DependencyBinding;
import bindings.ValueBinding;

import kotlin.Lazy;

public final class ProviderByKind implements LazyProvider {
    /**
     * Kind recorded at construction; get switches on it, yet every branch returns the same lazy
     * value.
     */
    public final int kind;
    /**
     * Lazy wrapper around the chosen lambda. Under Kotlin's default synchronized mode, the lambda
     * runs once, on the first get, unless it throws, in which case the next get tries again.
     */
    public final Lazy value;

    public ProviderByKind(Scope scope2, int i) {
        this.kind = i;
        // Kinds 1 to 8 use DependencyBinding variants 22 to 29, that is kind plus 21; for example,
        // kind 5 gives variant 26.
        switch (i) {
            case 1:
                this.value = LazyKt.lazy(new DependencyBinding(22, scope2, this));
                break;
            case 2:
                this.value = LazyKt.lazy(new DependencyBinding(23, scope2, this));
                break;
            case 3:
                this.value = LazyKt.lazy(new DependencyBinding(24, scope2, this));
                break;
            case 4:
                this.value = LazyKt.lazy(new DependencyBinding(25, scope2, this));
                break;
            case 5:
                this.value = LazyKt.lazy(new DependencyBinding(26, scope2, this));
                break;
            case 6:
                this.value = LazyKt.lazy(new DependencyBinding(27, scope2, this));
                break;
            case 7:
                this.value = LazyKt.lazy(new DependencyBinding(28, scope2, this));
                break;
            case 8:
                this.value = LazyKt.lazy(new DependencyBinding(29, scope2, this));
                break;
            // Kinds 9 to 16 use DependencyProvider variants 0 to 7, that is kind minus 9; for
            // example, kind 12 gives variant 3.
            case 9:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 0));
                break;
            case 10:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 1));
                break;
            case 11:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 2));
                break;
            case 12:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 3));
                break;
            case 13:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 4));
                break;
            case 14:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 5));
                break;
            case 15:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 6));
                break;
            case 16:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 7));
                break;
            // Kind 17 has no case here, so kinds 18 to 29 shift to kind minus 10 and use
            // DependencyProvider variants 8 to 19; for example, kind 20 gives variant 10.
            case 18:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 8));
                break;
            case 19:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 9));
                break;
            case 20:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 10));
                break;
            case 21:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 11));
                break;
            case 22:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 12));
                break;
            case 23:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 13));
                break;
            case 24:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 14));
                break;
            case 25:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 15));
                break;
            case 26:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 16));
                break;
            case 27:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 17));
                break;
            case 28:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 18));
                break;
            case 29:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 19));
                break;
            // Kind 0, 17, negatives and anything above 29 land here on DependencyBinding variant
            // 21, which extends the kind-plus-21 rule down to kind 0. An int 17 keeps kind 17 but
            // gets this binding, not the ValueBinding of the other constructor.
            default:
                this.value = LazyKt.lazy(new DependencyBinding(21, scope2, this));
                break;
        }
    }

    /**
     * Fixes kind at 17, the number the int constructor leaves without a case. The given
     * StringValue goes into ValueBinding variant 5 together with the scope and this instance.
     */
    public ProviderByKind(Scope scope2, StringValue stringValue) {
        this.kind = 17;
        this.value = LazyKt.lazy(new ValueBinding(scope2, stringValue, this, 5));
    }

    @Override
    public final Object get() {
        // Every branch, default included, reads the same lazy value, so the returned object
        // depends only on the lambda chosen at construction.
        switch (this.kind) {
            case 0:
                return this.value.getValue();
            case 1:
                return this.value.getValue();
            case 2:
                return this.value.getValue();
            case 3:
                return this.value.getValue();
            case 4:
                return this.value.getValue();
            case 5:
                return this.value.getValue();
            case 6:
                return this.value.getValue();
            case 7:
                return this.value.getValue();
            case 8:
                return this.value.getValue();
            case 9:
                return this.value.getValue();
            case 10:
                return this.value.getValue();
            case 11:
                return this.value.getValue();
            case 12:
                return this.value.getValue();
            case 13:
                return this.value.getValue();
            case 14:
                return this.value.getValue();
            case 15:
                return this.value.getValue();
            case 16:
                return this.value.getValue();
            case 17:
                return this.value.getValue();
            case 18:
                return this.value.getValue();
            case 19:
                return this.value.getValue();
            case 20:
                return this.value.getValue();
            case 21:
                return this.value.getValue();
            case 22:
                return this.value.getValue();
            case 23:
                return this.value.getValue();
            case 24:
                return this.value.getValue();
            case 25:
                return this.value.getValue();
            case 26:
                return this.value.getValue();
            case 27:
                return this.value.getValue();
            case 28:
                return this.value.getValue();
            default:
                return this.value.getValue();
        }
    }
}
