/*
 * Composable content lambda that renders one of two things, depending on which constructor built
 * it: system-bar wrapping of a child lambda, or home content through ContentRenderers. invoke
 * receives the Composer and the changed-flags integer. When Compose reports that the call can be
 * skipped, it skips the group instead of rendering.
 */
package composeui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.content.ContentRenderers;
import app.home.HomeParams;
import app.render.Render;
import app.ui.windowing.SystemBarColors;

import kotlin.Unit;

public final class AnyContentLambda implements Function2 {

    // Selects which content this lambda renders: 0 uses the first constructor's values, any other the second's.
    public final int kind;

    public final Object primary;

    public final boolean flag;

    public final Object secondary;

    /**
     * Sets kind 0: primary holds the bar colors, secondary holds the child content and flag is the
     * visibility passed on.
     */
    public AnyContentLambda(final SystemBarColors source, final boolean visible, final ComposableLambda onChange) {
        this.kind = 0;
        this.primary = source;
        this.flag = visible;
        this.secondary = onChange;
    }

    /**
     * Sets kind 1: primary holds the Render, secondary the HomeParams, and flag is forwarded as
     * fixedAgg.
     */
    public AnyContentLambda(final Render theme, final HomeParams content, final boolean fixedAgg) {
        this.kind = 1;
        this.primary = theme;
        this.secondary = content;
        this.flag = fixedAgg;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        final int i = ((Number) p2).intValue();
        final int kind = this.kind;
        if (kind != 0) {
            // Rendering is skipped only when (i & 3) == 2 and the composer is skipping, meaning no
            // input changed. For example, i = 6 gives 6 & 3 = 2, which is skippable, while i = 1
            // gives 1 and always renders.
            if ((i & 3) != 2 || !composer.getSkipping()) {
                final HomeParams content = (HomeParams) this.secondary;
                final boolean fixedAgg = this.flag;
                ContentRenderers.renderContent((Render) primary, content, fixedAgg, Modifier.Companion, composer, 0);
                return Unit.INSTANCE;
            }
        } else {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                final ComposableLambda onChange = (ComposableLambda) this.secondary;
                final boolean visible = this.flag;
                SystemBarsKt.wrapSystemBars((SystemBarColors) primary, visible, onChange, composer, 0);
                return Unit.INSTANCE;
            }
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

}
