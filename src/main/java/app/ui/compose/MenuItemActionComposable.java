/*
 * Wraps a call to one of three menu-item composables for a single MenuItem, selected by variant,
 * as a two-argument function invoked with a Composer. The shorter constructor fixes the layout
 * variant, while the other accepts any variant. Any value other than 0 and 1 falls through to the
 * tile. All three targets take the same arguments in the same order, so only the callee differs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.render.Render;
import menu.MenuComposables;

public final class MenuItemActionComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Render modifier;
    public final MenuItem config;
    public final Modifier options;
    public final int changed;

    /**
     * Fixes variant at 1, which is the MenuItemLayout branch.
     */
    public MenuItemActionComposable(Render modifier, MenuItem menuItem, Modifier options, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.config = menuItem;
        this.options = options;
        this.changed = i;
    }

    /**
     * Here options comes before menuItem, the reverse of the other constructor's order.
     */
    public MenuItemActionComposable(Render modifier, Modifier options, MenuItem menuItem, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.options = options;
        this.config = menuItem;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        // The Composer cast runs before the switch, so a first argument of the wrong type fails
        // whatever the variant is.
        Composer composerInstance = (Composer) composer;
        switch (this.variant) {
            case 0: {
                // Sets the lowest bit of the stored mask before updateChangedFlags. Unlike the
                // menu content wrapper, the changed value is passed first, ahead of the item.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuItemEntry(changedInstance, this.config, this.modifier, composerInstance, this.options);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuItemLayout(changedInstance, this.config, this.modifier, composerInstance, this.options);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuItemTile(changedInstance, this.config, this.modifier, composerInstance, this.options);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
