/*
 * Captures the arguments of a composable call so it can be run again later as a two-argument
 * function that takes a Composer. Each invoke replays ProtoFields.writeCallback with the saved
 * colors, modifier, duration, elevation, shape and adjusted change flags.
 */
package units;

import app.render.Render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import fields.ProtoFields;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class CallbackLambda implements Function2 {
    public final ComposableLambda shape;
    public final Render colors;
    public final Modifier content;
    public final long duration;
    public final float elevation;
    public final int changed;

    public CallbackLambda(Render colors, Modifier content, long duration, float elevation, ComposableLambda shape, int changed) {
        this.colors = colors;
        this.content = content;
        this.duration = duration;
        this.elevation = elevation;
        this.shape = shape;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object flags) {
        Composer protoWriter = (Composer) obj;
        ((Number) flags).intValue();
        // The saved changed bits are ORed with 1 before updateChangedFlags; e.g. a saved 6 becomes
        // 7 before that step.
        ProtoFields.writeCallback(this.colors, this.content, this.duration, this.elevation, this.shape, protoWriter, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
