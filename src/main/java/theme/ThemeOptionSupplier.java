/*
 * Lazy initializer that looks up a store entry when invoked and wraps the result in a
 * ProductState. Kind 0 reads "dark" and kind 1 reads "light". Every other kind reads "system",
 * including the 2 that ThemeState passes. Each call to invoke does a new lookup.
 */
package theme;

import app.resolution.Network2;

import kotlin.jvm.functions.Function0;

public final class ThemeOptionSupplier implements Function0 {
	public final int kind;
	public final Network2 store;

	public ThemeOptionSupplier(Network2 store, int kind) {
		this.kind = kind;
		this.store = store;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
		case 0:
			Network2 darkStore = this.store;
			ProductState darkOption = new ProductState(darkStore.lookup("dark"));
			return darkOption;
		case 1:
			Network2 lightStore = this.store;
			ProductState lightOption = new ProductState(lightStore.lookup("light"));
			return lightOption;
		default:
			Network2 systemStore = this.store;
			ProductState systemOption = new ProductState(systemStore.lookup("system"));
			return systemOption;
		}
	}
}
