/*
 * Flow collector with two shared variants picked by kind. IGNORE (kind 0) takes DownloadResult
 * values and returns at once, and RELEASE (any other kind) takes Node2 values and walks their
 * parts. Neither variant suspends, and each emit returns Unit.INSTANCE directly.
 */
package app.showcase2;

import download.DownloadResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.settings7.Logger;
import app.model.Link;
import model.ModelAction;
import app.model.Node2;
import navigation.NavAction;
import app.feed.render.FeedRenderUtilsKt;

import java.util.Objects;

public final class WallpaperCollector implements FlowCollector {
    public static final WallpaperCollector IGNORE = new WallpaperCollector(0);
    public static final WallpaperCollector RELEASE = new WallpaperCollector(1);
    public final int kind;

    public WallpaperCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // An emitted value of any other type throws ClassCastException here, and the same
                // holds for the Node2 cast below.
                DownloadResult downloadResult = (DownloadResult) obj;
                Logger log = WallpaperShowcaseViewModel.Companion.getLogger();
                Objects.toString(downloadResult);
                log.getClass();
                return Unit.INSTANCE;
            default:
                Node2 node2 = (Node2) obj;
                // A null Node2 skips all the work and still returns Unit.
                if (node2 != null) {
                    Logger log2 = WallpaperShowcaseViewModel.Companion.getLogger();
                    FeedRenderUtilsKt.quote(node2.wallpaper.uid);
                    yh.n_2.h0(node2.zoomData, null, null, null, new NavAction(27), 31);
                    node2.wallpaperView.wallpaper();
                    Link link = node2.detailsLink;
                    // detailsLink is optional: when it is null only its own call is skipped, and
                    // the remaining parts are still handled.
                    if (link != null) {
                        link.wallpaper();
                    }
                    yh.n_2.h0(node2.resourceData, null, null, null, new NavAction(28), 31);
                    yh.n_2.h0(node2.paywallView, null, null, null, new NavAction(29), 31);
                    yh.n_2.h0(node2.screen, null, null, null, new ModelAction(0), 31);
                    yh.n_2.h0(node2.forceRefreshSignal, null, null, null, new ModelAction(1), 31);
                    log2.getClass();
                }
                return Unit.INSTANCE;
        }
    }
}
