/*
 * Captures the arguments of one render call and replays them when invoked with a Composer: mode 0
 * calls renderWallpaperDetail with target as WallpaperDetailData, and every other mode calls
 * renderTextRow with target as a CollectionPreviewFooterViewState. Both branches build fresh
 * changed flags from the captured ones and return Unit.INSTANCE.
 */
package app.playback;

import app.collection.viewstate.CollectionPreviewFooterViewState;
import app.feed.render.ViewState;
import app.render.Render;
import app.showcase2.WallpaperDetailData;
import app.ui.screen.ScreenComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import screens.ScreenRenderer;

/**
 * Composable lambda that re-invokes a captured render call with updated changed flags.
 * The mode selects which render function is called.
 */
public final class ActionInvoker implements Function2 {
    public final int mode;
    public final Render context;
    /**
     * Its runtime type must suit the mode, or the cast in invoke throws ClassCastException.
     */
    public final ViewState target;
    public final long timestamp;
    public final Modifier callback;
    public final int flags;

    /**
     * Parameters map by position, not by name: j becomes timestamp, i becomes flags, and mode
     * comes last.
     */
    public ActionInvoker(Render render, ViewState imageSize, long j, Modifier modifier, int i, int mode) {
        this.mode = mode;
        this.context = render;
        this.target = imageSize;
        this.timestamp = j;
        this.callback = modifier;
        this.flags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets the lowest bit before updateChangedFlags converts the value, so
                // captured flags 6 enter as 7, while 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenRenderer.renderWallpaperDetail(context, (WallpaperDetailData) target, timestamp, callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any mode other than 0, including negative values, lands here.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenComposables.renderTextRow(context, (CollectionPreviewFooterViewState) target, timestamp, callback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
