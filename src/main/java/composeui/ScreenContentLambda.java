/*
 * Restart lambda that calls SystemBarsKt.renderThemed again with the theme, color scheme,
 * typography, shapes, flag and content it captured, so Compose can recompose that call by itself.
 * The captured changed flags are adjusted through updateChangedFlags before use, and defaults is
 * forwarded unchanged. The p2 argument is read but not passed on.
 */
package composeui;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorScheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.render.Render;

import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {

    public final Render theme;

    public final ColorScheme state;

    public final Typography navigator;

    public final Shapes scope;

    public final boolean enabled;

    public final ComposableLambda callback;

    public final int changed;

    public final int defaults;

    public ScreenContentLambda(final Render theme, final ColorScheme state, final Typography navigator, final Shapes scope, final boolean enabled, final ComposableLambda callback, final int changed, final int defaults) {
        this.theme = theme;
        this.state = state;
        this.navigator = navigator;
        this.scope = scope;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        final int i = (Integer) p2;
        // The lowest bit is set before conversion, so the replayed call is not treated as
        // skippable. For example, changed 4 becomes 5.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final ComposableLambda content = this.callback;
        final int n = this.defaults;
        SystemBarsKt.renderThemed(this.theme, this.state, this.navigator, this.scope, this.enabled, content, composer, changedFlags, n);
        return Unit.INSTANCE;
    }

}
