/*
 * Defers a MenuItemContent call for one Action as a two-argument function that receives a
 * Composer. The variant is stored and switched on, but both branches make the same call with the
 * same fields, so its value does not change the outcome.
 */
package app.ui.compose;

import app.render.Render;
import menu.MenuComposables;

public final class MenuItemComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Render modifier;
    public final Action content;
    public final androidx.compose.ui.Modifier options;
    public final int changed;

    public MenuItemComposable(Render modifier, Action content, androidx.compose.ui.Modifier options, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.options = options;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
        switch (this.variant) {
            case 0: {
                // Sets bit 0 of the captured mask and runs it through updateChangedFlags; it is
                // passed last, after the Composer.
                int changedInstance = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuItemContent(this.modifier, this.content, this.options, composerInstance, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedInstance = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuItemContent(this.modifier, this.content, this.options, composerInstance, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
