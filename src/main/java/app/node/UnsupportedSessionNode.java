/*
 * Scoped view model exposing state and color scheme sources. Its constructor looks up SessionStore
 * through Koin and then throws ClassCastException, so no instance finishes construction.
 */
package app.node;

import app.bucket.viewmodel.ScopedViewModel;

import app.navigation.ColorSchemeProvider;

import org.koin.java.KoinJavaComponent;

import kotlinx.coroutines.flow.StateFlow;

import widget.state.StateSource;

public final class UnsupportedSessionNode extends ScopedViewModel implements StateSource, ColorSchemeProvider {
    public UnsupportedSessionNode() {
        KoinJavaComponent.get(app.resolution.SessionStore.class);
        throw new ClassCastException();
    }

    /**
     * No color scheme flow is supplied; callers receive null.
     */
    @Override
    public final StateFlow getColorScheme() {
        return null;
    }

    @Override
    public final StateFlow flow() {
        throw null;
    }
}
