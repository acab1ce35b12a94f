package app.artist3;

import app.feed.mapping.StreamSource;

import app.settings.FlowMapper;

import app.wallpaper6.WallpaperFlowProvider;

import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import yh.v_2;

/**
 * Holds the artist loading flow, converted to a state flow that lives in the given scope.
 */
public final class ArtistStateHolder {

    public final WallpaperFlowProvider wallpaperRepository;
    public final l0_2 state;

    public ArtistStateHolder(StreamSource artistRepository,
                             WallpaperFlowProvider wallpaperRepository,
                             CoroutineScope scope) {
        super();
        this.wallpaperRepository = wallpaperRepository;
        Flow f = artistRepository.loadingFlow();
        // Mapped with FlowMapper variant 4 and shared in the scope with the sharing policy t0_2.a
        // and initial value v_2.a.
        this.state = q0_2.A(new FlowMapper(f, 4), scope,
                t0_2.a, v_2.a);
    }
}
