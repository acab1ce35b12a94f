package app.node;

import app.bucket.viewmodel.ScopedViewModel;

import app.navigation.ColorSchemeProvider;

import app.ui.common.ComposeHelpers;

import app.flow12.SharedFlowState;

import widget.state.StateSource;

/**
 * The constructor looks up SessionStore through Koin before anything else runs.
 */
public final class UnsupportedSessionNode extends ScopedViewModel implements StateSource, ColorSchemeProvider {
    public UnsupportedSessionNode() {
        ComposeHelpers.getFromKoin(SessionStore.class);
        throw new ClassCastException();
    }

    @Override
    public final SharedFlowState getColorScheme() {
        return null;
    }

    @Override
    public final SharedFlowState flow() {
        throw null;
    }
}
