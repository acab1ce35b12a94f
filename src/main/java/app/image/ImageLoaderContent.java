/*
 * Holds every argument of a RenderHelpers.renderImageLoaderContent call so the call can be
 * replayed with a new Composer. The constructor only stores thirteen values and three int masks.
 * invoke casts its first argument to the Composer, rebuilds two of the masks with
 * updateChangedFlags, and passes everything on in the order it was captured.
 */
package app.image;

import app.cache.ImageCacheStore;
import app.clock.HostClock;
import app.helpers.RenderHelpers;
import androidx.compose.ui.layout.ContentScale;
import coil.request.ImageRequest;
import app.rendering.RenderCache;
import app.image.loading.TokenProvider;
import imagehash.ImageDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoaderContent implements Function2 {

    /**
     * Several field names differ from their types: scaleType is a TokenProvider, decoder is an
     * ImageCacheStore and loader is an Alignment. The render call matches arguments by position
     * only, so reordering fields or constructor parameters changes which argument each value
     * becomes.
     */
    public final ImageResource config;
    public final ImageSize size;
    public final Playback placeholder;
    public final IconRes transform;
    public final TokenProvider scaleType;
    public final ImageCacheStore decoder;
    public final HostClock clock;
    public final ImageDecoder context;
    public final androidx.compose.ui.Modifier scope;
    public final ContentScale dispatcher;
    public final ImageRequest.Listener listener;
    public final androidx.compose.ui.Alignment loader;
    public final RenderCache cache;
    /**
     * Changed masks from the original call. The render call takes all three last, after the
     * composer.
     */
    public final int flags1;
    public final int flags2;
    public final int flags3;

    public ImageLoaderContent(
            ImageResource config,
            ImageSize size,
            Playback placeholder,
            IconRes transform,
            TokenProvider scaleType,
            ImageCacheStore decoder,
            HostClock clock,
            ImageDecoder context,
            androidx.compose.ui.Modifier scope,
            ContentScale dispatcher,
            ImageRequest.Listener listener,
            androidx.compose.ui.Alignment loader,
            RenderCache cache,
            int flags1,
            int flags2,
            int flags3) {
        this.config = config;
        this.size = size;
        this.placeholder = placeholder;
        this.transform = transform;
        this.scaleType = scaleType;
        this.decoder = decoder;
        this.clock = clock;
        this.context = context;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loader = loader;
        this.cache = cache;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Only the first mask gets bit 0 forced on; the second is passed through updateChangedFlags as is, and
        // flags3 is not passed through it at all.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int i = this.flags2;
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
        HostClock clockVal = this.clock;
        ImageDecoder contextVal = this.context;
        RenderCache cacheVal = this.cache;
        int flags3Val = this.flags3;
        // The argument order must match renderImageLoaderContent: the thirteen stored values, then
        // the composer, then the two rebuilt masks, then flags3 as stored.
        RenderHelpers.renderImageLoaderContent(
                this.config, this.size, this.placeholder, this.transform,
                this.scaleType, this.decoder, clockVal, contextVal,
                this.scope, this.dispatcher, this.listener, this.loader,
                cacheVal, composer, changed, changed2, flags3Val);
        return Unit.INSTANCE;
    }
}
