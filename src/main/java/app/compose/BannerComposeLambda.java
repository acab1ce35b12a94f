/*
 * Captures the arguments of one composable call so Compose can rerun it later: invoke receives a
 * Composer and an Integer and, depending on variant, calls Clock2.renderBanner or
 * RenderComposablesKt.renderViewStateDispatch with the stored render, target, modifier, flags and
 * masks.
 */
package app.compose;

import composables.Clock2;

import app.render.Render;
import app.ui.render.RenderComposablesKt;
import app.ui.spec.Renderable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Holder for a Compose lambda; [variant] selects which composable is rendered.
 */
public final class BannerComposeLambda implements Function2 {

    public final int variant;
    /**
     * Cast to BannerModel when variant is 0 and to Renderable otherwise, so its type must match
     * the variant given to the constructor or invoke throws a ClassCastException.
     */
    public final Object target;
    public final Render render;
    public final Modifier modifier;
    public final int changed;
    public final boolean flag1;
    public final boolean flag2;
    public final int defaultBits;

    public BannerComposeLambda(Render render, Object target, Modifier modifier, boolean flag1, boolean flag2, int changed, int defaultBits, int variant) {
        this.variant = variant;
        this.render = render;
        this.target = target;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the banner path; every other value, negative ones included, falls to the
        // Renderable path.
        switch (variant) {
            case 0:
                Composer writer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the stored changed mask before passing it through
                // updateChangedFlags; defaultBits goes through unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int flagBits = defaultBits;

                Clock2.renderBanner(render, (BannerModel) target, modifier, flag1, flag2, writer, changedFlags, flagBits);

                return Unit.INSTANCE;
            default:
                Composer writer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int flagBits2 = defaultBits;

                RenderComposablesKt.renderViewStateDispatch(render, (Renderable) target, modifier, flag1, flag2, writer2, changedFlags2, flagBits2);

                return Unit.INSTANCE;
        }
    }
}
