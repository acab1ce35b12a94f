/*
 * Lazy initializers for three colour StateFlows owned by a FadeColors instance, each built from
 * the owner's theme systemFlow and scope. Kind 0 maps the theme through MapTransform and starts
 * from surfaceVariant. Kind 1 wraps the theme in a MappedFlow of kind 0 and starts from a value
 * derived from the background colour and 0.97F. Any other kind uses a MappedFlow of kind 1 and
 * starts from FadeColors.pickFadeColor. Each initial value comes from systemFlow.getValue() at the
 * moment the initializer runs.
 */
package app.image.stream;

import app.flow5.MapTransform;
import composeui.ThemeColors;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.SharingStarted;
import theme.ThemeState;
import theme.ThemeValue;

public final class StateFlowFactory implements Function0 {
    public final int kind;
    public final FadeColors owner;

    public StateFlowFactory(FadeColors owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                FadeColors fade = this.owner;
                ThemeState themeState = fade.themeSource;
                MapTransform map = new MapTransform(themeState.systemFlow, 7);
                SharingStarted sharing = ij.t0_2.a;
                // The starting colour is read from the theme's current value here, once, when this
                // initializer runs.
                ThemeColors colors = ((ThemeValue) themeState.systemFlow.getValue()).colors;
                T.a_2 initial = new T.a_2(colors.surfaceVariant);
                return ij.q0_2.A(map, fade.scope, sharing, initial);
            }
            case 1: {
                FadeColors fade = this.owner;
                ThemeState themeState = fade.themeSource;
                // This pairs MappedFlow kind 0 with a background-based starting colour. The
                // default case pairs kind 1 with the pickFadeColor starting colour.
                MappedFlow mapped = new MappedFlow(themeState.systemFlow, fade, 0);
                SharingStarted sharing = ij.t0_2.a;
                ThemeValue theme = (ThemeValue) themeState.systemFlow.getValue();
                boolean isDark = theme.isDark;
                long bgColor = T.a_2.a(theme.colors.background, 0.97F);
                T.a_2 initial = new T.a_2(bgColor);
                return ij.q0_2.A(mapped, fade.scope, sharing, initial);
            }
            default: {
                FadeColors fade = this.owner;
                ThemeState themeState = fade.themeSource;
                MappedFlow mapped = new MappedFlow(themeState.systemFlow, fade, 1);
                SharingStarted sharing = ij.t0_2.a;
                ThemeValue theme = (ThemeValue) themeState.systemFlow.getValue();
                // The starting colour comes from the same FadeColors helper applied to the current
                // theme.
                long fadeColor = FadeColors.pickFadeColor(theme);
                T.a_2 initial = new T.a_2(fadeColor);
                return ij.q0_2.A(mapped, fade.scope, sharing, initial);
            }
        }
    }
}
