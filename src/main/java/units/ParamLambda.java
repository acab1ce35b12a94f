/*
 * Saved composable call that can be replayed as a function taking a Composer and flags. The
 * constructor used picks the target: the modifier-first one sets kind 0, and invoke then goes to
 * ProtoFields.writeParam. The offset-first one sets kind 1, and invoke goes to
 * ParamEncoder.encode. Both receive the same modifier, offset, Composer and adjusted flags.
 */
package units;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import encoding.ParamEncoder;

import fields.ProtoFields;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ParamLambda implements Function2 {
    public final Modifier content;
    public final int kind;
    public final long offset;
    public final int changedFlags;

    /**
     * Only the argument order tells this constructor from the next, so swapping offset and
     * modifier at a call site changes which writer runs.
     */
    public ParamLambda(long offset, Modifier content, int changedFlags) {
        this.kind = 1;
        this.offset = offset;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    public ParamLambda(Modifier content, long offset, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.offset = offset;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer protoWriter = (Composer) obj;
        ((Number) flags).intValue();
        switch (kind) {
            case 0:
                // changedFlags | 1 sets the low bit before updateChangedFlags; e.g. 4 becomes 5.
                ProtoFields.writeParam(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.offset, protoWriter, this.content);
                return Unit.INSTANCE;
            // Covers kind 1, the only other value the constructors set.
            default:
                ParamEncoder.encode(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.offset, protoWriter, this.content);
                return Unit.INSTANCE;
        }
    }
}
