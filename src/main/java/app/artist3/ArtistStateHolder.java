/*
 * Exposes the artist repository's loading flow, passed through a FlowMapper, as a StateFlow shared
 * in the given scope. The wallpaper provider is only stored.
 */
package app.artist3;

import app.feed.mapping.StreamSource;

import app.flow5.FlowMapper;

import app.wallpaper6.WallpaperFlowProvider;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import kotlin.collections.CollectionsKt;

public final class ArtistStateHolder {

    public final WallpaperFlowProvider wallpaperRepository;
    public final StateFlow state;

    public ArtistStateHolder(StreamSource artistRepository,
                             WallpaperFlowProvider wallpaperRepository,
                             CoroutineScope scope) {
        super();
        this.wallpaperRepository = wallpaperRepository;
        Flow f = artistRepository.loadingFlow();
        // Eager sharing starts collecting in scope at once, so state reads as an empty list only
        // until the first mapped value arrives.
        this.state = FlowKt.stateIn(new FlowMapper(f, 4), scope,
                SharingStarted.Companion.getEagerly(), CollectionsKt.emptyList());
    }
}
