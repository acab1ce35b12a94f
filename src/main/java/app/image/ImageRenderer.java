/*
 * Captures the arguments of ScreenComposables.renderExpiringImage, including the url and cacheKey
 * strings, so that call can run again with a given Composer. invoke ignores its Integer argument
 * beyond a type cast, sets bit 0 of the stored mask, and forwards the nine stored values, then the
 * composer and the mask, in constructor order.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import coil.request.ImageRequest;
import app.ui.screen.ScreenComposables;
import imagehash.ImageDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageRenderer implements Function2 {

    public final Modifier scope;
    public final String url;
    public final String cacheKey;
    public final IconRes provider;
    public final ImageSize size;
    public final ImageDecoder context;
    public final ContentScale dispatcher;
    public final Alignment loader;
    public final ImageRequest.Listener listener;
    /**
     * Changed mask of the original call. A stored 0 becomes 1 before updateChangedFlags.
     */
    public final int flags;

    public ImageRenderer(Modifier scope, String url, String cacheKey, IconRes provider,
                          ImageSize size, ImageDecoder context, ContentScale dispatcher,
                          Alignment loader, ImageRequest.Listener listener, int flags) {
        this.scope = scope;
        this.url = url;
        this.cacheKey = cacheKey;
        this.provider = provider;
        this.size = size;
        this.context = context;
        this.dispatcher = dispatcher;
        this.loader = loader;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ImageDecoder contextVal = this.context;
        Alignment loaderVal = this.loader;
        ImageRequest.Listener listenerVal = this.listener;
        // The arguments must stay in this positional order, since the callee matches them by
        // position and not by name.
        ScreenComposables.renderExpiringImage(
            this.scope, this.url, this.cacheKey, this.provider,
            this.size, contextVal, this.dispatcher, loaderVal, listenerVal,
            composer, changed
        );
        return Unit.INSTANCE;
    }
}
