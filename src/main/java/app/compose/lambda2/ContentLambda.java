/*
 * Two-argument composable callback that replays one of two stored calls: kind 0 calls
 * ComposeFunctions.drawContent, and kind 1 calls ComposeHelpers.renderSurfaceContent. Each
 * constructor fixes kind and fills the shared Object-typed slots with its own types. invoke casts
 * the slots back by kind, so a slot's content is valid only for the kind that set it. Both
 * branches pass the composer from the first argument and the stored flags, with bit 0 set, through
 * updateChangedFlags.
 */
package app.compose.lambda2;

import app.render.Render;
import app.ui.animation.ComposerRef;
import app.image.IconRes;
import app.ui.common.ComposeHelpers;
import app.work.ComposeFunctions;
import animation.AnimatedViewSpec;
import motion.Animation;
import graphics.DrawModifier;
import layout.Alignment;
import common.ushort.Unit;
import runtime.ComposeRecomposer;
import runtime.RecompositionUtils;
import functions.Function2;
import ui.Modifier;

public final class ContentLambda implements Function2 {

    /**
     * Holds a ComposerRef for kind 0 and an IconRes for kind 1.
     */
    public final Object target;

    public final Render brush;

    public final float spacing;

    /**
     * Holds an AnimatedViewSpec for kind 0 and an Animation for kind 1.
     */
    public final Object extra;

    public final float weight;

    /**
     * Holds a DrawModifier for kind 0 and an Alignment for kind 1.
     */
    public final Object modifier;

    public final Modifier config;

    public final int flags;

    /**
     * Only the constructors set this: the ComposerRef one sets 0 and the IconRes one sets 1.
     * invoke treats every value other than 0 like 1.
     */
    public final int kind;

    public ContentLambda(ComposerRef composerRef, Render render, float spacing, AnimatedViewSpec viewSpec, float weight, DrawModifier drawModifier, Modifier config, int flags) {
        this.kind = 0;
        this.target = composerRef;
        this.brush = render;
        this.spacing = spacing;
        this.extra = viewSpec;
        this.weight = weight;
        this.modifier = drawModifier;
        this.config = config;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ComposeRecomposer composer = (ComposeRecomposer) obj;
                ((Integer) obj2).intValue();
                int changed = RecompositionUtils.updateChangedFlags(this.flags | 1);
                ComposeFunctions.drawContent((ComposerRef) this.target, this.brush, this.spacing, (AnimatedViewSpec) this.extra, this.weight, (DrawModifier) this.modifier, this.config, composer, changed);
                return Unit.INSTANCE;
            default:
                ComposeRecomposer composer2 = (ComposeRecomposer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecompositionUtils.updateChangedFlags(this.flags | 1);
                // renderSurfaceContent takes brush and config ahead of the target, so the argument
                // order differs from the drawContent branch.
                ComposeHelpers.renderSurfaceContent(this.brush, this.config, (IconRes) this.target, this.spacing, (Animation) this.extra, this.weight, (Alignment) this.modifier, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(Render render, Modifier config, IconRes iconRes, float spacing, Animation animation, float weight, Alignment alignment, int flags) {
        this.kind = 1;
        this.brush = render;
        this.config = config;
        this.target = iconRes;
        this.spacing = spacing;
        this.extra = animation;
        this.weight = weight;
        this.modifier = alignment;
        this.flags = flags;
    }
}
