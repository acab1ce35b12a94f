/*
 * Reads the repository's lazily built artist-count flow, feeds it with this view model to
 * composedState, and holds the result as a state flow starting at NoValue.EMPTY.
 */
package app.flows;

import app.bucket.viewmodel.ScopedViewModel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.flow8.ArtistRepository;

import widget.state.StateSource;

/**
 * View model exposing a state flow derived from the repository's flow.
 */
public final class ComposedFlow extends ScopedViewModel implements StateSource {
    public final ConfigBundle source;
    public final StateFlow sharedFlow;

    public ComposedFlow(final ArtistRepository repository, final ConfigBundle source) {
        // Set before this is passed to composedState, so the bundle is ready if that call reads
        // it.
        this.source = source;
        final Flow sourceFlow = (Flow) repository.lazyArtistCount.getValue();
        final Flow operator = ComposedStateKt.composedState(sourceFlow, this);
        this.sharedFlow = stateIn(operator, NoValue.EMPTY, false);
    }

    @Override
    public final SharedFlow flow() {
        return sharedFlow;
    }
}
