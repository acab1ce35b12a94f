package app.ui.compose;

import app.render.Render;
import menu.MenuComposables;

/**
 * Deferred call to one of three menu item composables, chosen by variant: 0 entry, 1 layout,
 * anything else tile.
 */
public final class MenuItemActionComposable implements Lh.n_2 {
    public final int variant;
    public final Render modifier;
    public final MenuItem config;
    public final o8.q_2 options;
    public final int changed;

    public MenuItemActionComposable(Render modifier, MenuItem menuItem, o8.q_2 options, int i) {
        // This constructor always selects MenuItemLayout.
        this.variant = 1;
        this.modifier = modifier;
        this.config = menuItem;
        this.options = options;
        this.changed = i;
    }

    public MenuItemActionComposable(Render modifier, o8.q_2 options, MenuItem menuItem, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.options = options;
        this.config = menuItem;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        c8.p_2 composerInstance = (c8.p_2) composer;
        switch (this.variant) {
            case 0: {
                int changedInstance = c8.d_2.X(this.changed | 1);
                MenuComposables.MenuItemEntry(changedInstance, this.config, this.modifier, composerInstance, this.options);
                return xh.B_2.a;
            }
            case 1: {
                int changedInstance = c8.d_2.X(this.changed | 1);
                MenuComposables.MenuItemLayout(changedInstance, this.config, this.modifier, composerInstance, this.options);
                return xh.B_2.a;
            }
            // Any variant other than 0 and 1 renders a tile.
            default: {
                int changedInstance = c8.d_2.X(this.changed | 1);
                MenuComposables.MenuItemTile(changedInstance, this.config, this.modifier, composerInstance, this.options);
                return xh.B_2.a;
            }
        }
    }
}
