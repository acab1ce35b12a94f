/*
 * Builder that runs its init function on itself during construction. Java runs the field
 * initializers first, so state and the PaddingCache built over it already exist when init sees the
 * builder. getItemsSource returns that state.
 */
package app.lazy.grid;

import app.tasks.bridge.MasterKeyBuilder;

import app.ui.support.ComposeSupport;

import cache.PaddingCache;

import functions.Function1;

public final class LazyGridBuilder extends ComposeSupport {

    public final MasterKeyBuilder state = new MasterKeyBuilder(5, (byte) 0);

    public final PaddingCache scope = new PaddingCache(this.state, 14);

    public LazyGridBuilder(Function1 init) {
        init.invoke(this);
    }

    @Override // app.ui.support.ComposeSupport
    public final MasterKeyBuilder getItemsSource() {
        return this.state;
    }
}
