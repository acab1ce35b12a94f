package app.image;

import app.layout.LayoutScale;
import app.listener.ImageListener;
import app.ui.screen.ScreenComposables;
import imagehash.ImageDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable body that replays renderExpiringImage with the captured image arguments.
 */
public final class ImageRenderer implements Function2 {

    public final o8.q_2 scope;
    public final String url;
    public final String cacheKey;
    public final IconRes provider;
    public final ImageSize size;
    public final ImageDecoder context;
    public final LayoutScale dispatcher;
    public final o8.d_2 loader;
    public final ImageListener listener;
    public final int flags;

    public ImageRenderer(o8.q_2 scope, String url, String cacheKey, IconRes provider,
                          ImageSize size, ImageDecoder context, LayoutScale dispatcher,
                          o8.d_2 loader, ImageListener listener, int flags) {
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
        c8.p_2 composer = (c8.p_2) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on so the replayed call is taken as a recomposition of the first call.
        int changed = c8.d_2.X(this.flags | 1);
        ImageDecoder contextVal = this.context;
        o8.d_2 loaderVal = this.loader;
        ImageListener listenerVal = this.listener;
        ScreenComposables.renderExpiringImage(
            this.scope, this.url, this.cacheKey, this.provider,
            this.size, contextVal, this.dispatcher, loaderVal, listenerVal,
            composer, changed
        );
        return Unit.INSTANCE;
    }
}
