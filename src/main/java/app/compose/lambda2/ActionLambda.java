/*
 * Two-argument composable callback that runs one of two rendering calls, chosen by kind, on the
 * stored content lambda. Kind 0 calls BaseScreenState.renderLabel, and any other kind calls
 * SystemBarsKt.runContent.
 */
package app.compose.lambda2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.screen3.BaseScreenState;

import composeui.SystemBarsKt;

public final class ActionLambda implements Function2 {

    public final int kind;

    public final ComposableLambda content;

    public final int flags;

    public ActionLambda(ComposableLambda content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument must be a Composer and the second a boxed Integer; a wrong type fails
        // the cast here or on the next line.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set on the saved flags before updateChangedFlags, so every call hands
                // the callee the same adjusted changed value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BaseScreenState.renderLabel(this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SystemBarsKt.runContent(this.content, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
