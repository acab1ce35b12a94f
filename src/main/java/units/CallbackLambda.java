package units;

import app.render.Render;

import c8.p_2;

import fields.ProtoFields;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o8.q_2;

/**
 * Replays writeCallback with the captured arguments each time it is invoked with a writer.
 */
public final class CallbackLambda implements Function2 {
    public final k8.a_2 shape;
    public final Render colors;
    public final q_2 content;
    public final long duration;
    public final float elevation;
    public final int changed;

    public CallbackLambda(Render colors, q_2 content, long duration, float elevation, k8.a_2 shape, int changed) {
        this.colors = colors;
        this.content = content;
        this.duration = duration;
        this.elevation = elevation;
        this.shape = shape;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object flags) {
        p_2 protoWriter = (p_2) obj;
        ((Number) flags).intValue();
        // Setting bit 0 of changed before X mirrors ParamLambda, so both write paths receive the
        // same flag form.
        ProtoFields.writeCallback(this.colors, this.content, this.duration, this.elevation, this.shape, protoWriter, c8.d_2.X(this.changed | 1));
        return Unit.INSTANCE;
    }
}
