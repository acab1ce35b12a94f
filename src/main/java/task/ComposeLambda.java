/*
 * Composable callback that runs one of four UI calls on a stored target, chosen by kind. Kind 0
 * renders content from a Function0, 1 renders the app theme for a ScreenModel, 2 applies system
 * bar colors, and any other kind renders a String as text. Each branch sets bit 0 of the stored
 * flags and passes them through updateChangedFlags.
 */
package task;

import app.composables.Composables;

import app.compose.ComposeUtils;

import app.compose.ProtoWriter;

import app.screen.ScreenModel;

import app.ui.common.ComposeHelpers;

import app.ui.screen.ScreenComposables;

import app.ui.util.TextRenderers;

import app.ui.windowing.SystemBarColors;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * kind must match target's type; a mismatch makes invoke's cast throw ClassCastException.
     */
    public ComposeLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Fixes kind 1, so target is used as a ScreenModel.
     */
    public ComposeLambda(ScreenModel screenModel, int flags) {
        this.kind = 1;
        this.target = screenModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        ProtoWriter composer = (ProtoWriter) composerObject;
        // The changed value only gets a null check; a null argument throws NullPointerException in
        // every branch.
        Integer changed = (Integer) changedObject;
        int v;
        switch (kind) {
            case 0:
                changed.intValue();
                // Bit 0 is ORed in, so stored flags 6 become 7 before updateChangedFlags.
                v = ComposeUtils.updateChangedFlags(this.flags | 1);
                Composables.renderContent((Function0) this.target, composer, v);
                return Unit.INSTANCE;
            case 1:
                changed.getClass();
                v = ComposeUtils.updateChangedFlags(this.flags | 1);
                ScreenComposables.renderAppTheme((ScreenModel) this.target, composer, v);
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                v = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposeHelpers.applySystemBarColors((SystemBarColors) this.target, composer, v);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here and casts target to String.
            default:
                changed.getClass();
                v = ComposeUtils.updateChangedFlags(this.flags | 1);
                TextRenderers.renderText((String) this.target, composer, v);
                return Unit.INSTANCE;
        }
    }
}
