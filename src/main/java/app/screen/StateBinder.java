/*
 * Wires a screen presenter to repository state when it is built. The artist repository's two state
 * flows are merged, held as a state flow in the repository's scope, and combined with a local flag
 * flow. Both the result and the collection handler's events are collected on the given dispatcher.
 * Each value from the combined flow is run as an action by ActionCollector.
 */
package app.screen;

import app.artwork.StateCollector;
import app.deeplink.CollectionHandler;
import app.deeplink.CollectionLauncher;
import app.feature.CombinedFlow;
import app.flow2.KindFlow;
import app.flow8.ArtistRepository;
import app.ui.screen.ScreenComposables;
import kotlinx.coroutines.CoroutineDispatcher;
import app.flow12.FlagHolder;
import kotlinx.coroutines.flow.Flow;
import app.flow12.SettingFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class StateBinder {
    public final SettingFlow label;
    public final ScreenPresenter messages;
    public boolean ready;

    public StateBinder(CollectionHandler collectionHandler, ScreenPresenter screenPresenter, ArtistRepository artistRepository, CoroutineDispatcher coroutineDispatcher) {
        this.messages = screenPresenter;
        // Starts at null and is combined with the repository state below.
        this.label = FlagHolder.of(null);
        KindFlow kindFlow = new KindFlow(new Flow[]{artistRepository.artistState, artistRepository.combinedState}, 24);
        // A stop timeout of 0 stops the upstream as soon as the last subscriber leaves. The
        // Long.MAX_VALUE replay expiration keeps the last value cached.
        SharingStarted stateSource = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        // false is the value seen before the merged repository flow emits anything.
        CombinedFlow combinedFlow = new CombinedFlow(new Flow[]{FlowKt.stateIn(kindFlow, artistRepository.getScope(), stateSource, Boolean.FALSE), this.label}, 20);
        ScreenComposables.launchCollect(((CollectionLauncher) collectionHandler).events, coroutineDispatcher, new StateCollector(this, 3));
        // ActionCollector runs each emitted value as a Function0, so this flow must emit functions
        // or null.
        ScreenComposables.launchCollect(combinedFlow, coroutineDispatcher, ActionCollector.INSTANCE);
    }
}
