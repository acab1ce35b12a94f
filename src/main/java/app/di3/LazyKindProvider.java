/*
 * Supplies one dependency from a Koin scope on demand. The constructor uses a kind number to
 * choose the provider lambda behind a Kotlin lazy value. get resolves that value on its first call
 * and returns the cached result afterwards. Each lambda receives the scope and this instance.
 */
package app.di3;

import app.provider.LazyProvider;

import org.koin.core.scope.Scope;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LazyKindProvider implements LazyProvider {
    /**
     * Kind recorded at construction; get switches on it, yet every branch reads the same lazy
     * value.
     */
    public final int kind;
    public final Lazy value;

    public LazyKindProvider(Scope scope2, int i) {
        this.kind = i;
        // Kinds 1 to 9 map to DependencyProvider variants 21 to 29, that is kind plus 20; for
        // example, kind 4 uses variant 24.
        switch (i) {
            case 1:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 21));
                break;
            case 2:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 22));
                break;
            case 3:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 23));
                break;
            case 4:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 24));
                break;
            case 5:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 25));
                break;
            case 6:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 26));
                break;
            case 7:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 27));
                break;
            case 8:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 28));
                break;
            case 9:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 29));
                break;
            case 10:
                // The fully qualified name picks the class app.di3.LazyProvider, not the imported
                // interface app.provider.LazyProvider. Kinds 10 to 13 use its variants 0 to 3.
                this.value = LazyKt.lazy(new app.di3.LazyProvider(scope2, this, 0));
                break;
            case 11:
                this.value = LazyKt.lazy(new app.di3.LazyProvider(scope2, this, 1));
                break;
            case 12:
                this.value = LazyKt.lazy(new app.di3.LazyProvider(scope2, this, 2));
                break;
            case 13:
                this.value = LazyKt.lazy(new app.di3.LazyProvider(scope2, this, 3));
                break;
            // Kind 0, negatives and anything above 13 land here on DependencyProvider variant 20,
            // which extends the kind-plus-20 rule down to kind 0.
            default:
                this.value = LazyKt.lazy(new DependencyProvider(scope2, this, 20));
                break;
        }
    }

    @Override
    public final Object get() {
        // All branches, default included, return the same lazy value, so the result depends only
        // on the lambda chosen in the constructor. The first call runs that lambda, and later
        // calls reuse its result.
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
            default:
                return this.value.getValue();
        }
    }
}
