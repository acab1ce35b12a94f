/*
 * Composable callback taking a Composer and a changed mask, running one of two calls chosen by the
 * constructor used. Kind 0 installs a BackHandler enabled by flag that runs the stored callback;
 * kind 1 renders a frame for the stored Render with flag. Both return Unit.
 */
package task;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.render.Render;

import app.rendering.RenderUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposeBoolLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int flags;

    /**
     * Sets kind 1, so invoke treats target as a Render.
     */
    public ComposeBoolLambda(Render render, boolean flag, int flags) {
        this.kind = 1;
        this.target = render;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Sets kind 0, so invoke treats target as a Function0 callback.
     */
    public ComposeBoolLambda(boolean flag, Function0 callback, int flags) {
        this.kind = 0;
        this.flag = flag;
        this.target = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags, so flags 4 become 5
                // passed through it.
                int v = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BackHandlerKt.BackHandler(this.flag, (Function0) this.target, composer, v, 0);
                break;
            default:
                int v2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RenderUtils.renderFrame((Render) this.target, this.flag, composer, v2);
                break;
        }
        return Unit.INSTANCE;
    }
}
