/*
 * Merges four sources into one CombinedFlow: the artist holder's state, the wallpaper source's UI
 * state, a holder's state flow and the event bus's events. The repository itself is passed along
 * as the CacheStore.
 */
package app.artist3;

import app.events.EventBus;

import app.rewardad.video.CacheStore;

import combine.CombinedFlow;

import app.settings7.Logger;

import app.flow11.StateFlowHolder;

import app.wallpaper6.WallpaperFlowProvider;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.Flow;

public final class ArtistStateRepository implements CacheStore {
    /**
     * Class-wide logger tagged with this class's name.
     */
    public static final Logger LOG_TAG = new Logger(6, "ArtistStateRepository", false);
    public final CombinedFlow stateFlow;
    public final EventBus artistRepository;
    public ArtistStateRepository(ArtistStateHolder stateHolder,
                                 WallpaperFlowProvider wallpaperRepository,
                                 StateFlowHolder holder,
                                 EventBus artistRepository) {
        super();
        this.artistRepository = artistRepository;
        StateFlow wallpaperFlow = wallpaperRepository.source.uiState();
        // The array order fixes each source's input position. Reordering it changes what each slot
        // of the combination receives.
        this.stateFlow = new CombinedFlow(22,
                new Flow[]{
                        stateHolder.state,
                        wallpaperFlow,
                        holder.stateFlow,
                        artistRepository.events
                }, this);
    }

}
