package app.ui.compose;

import app.render.Render;
import menu.MenuComposables;

/**
 * Deferred call to MenuItemContent that the composer invokes with its own instance.
 */
public final class MenuItemComposable implements Lh.n_2 {
    public final int variant;
    public final Render modifier;
    public final Action content;
    public final o8.q_2 options;
    public final int changed;

    public MenuItemComposable(Render modifier, Action content, o8.q_2 options, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.options = options;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        c8.p_2 composerInstance = (c8.p_2) composer;
        switch (this.variant) {
            case 0: {
                // The low bit is forced on before passing the changed flags; every variant does
                // the same.
                int changedInstance = c8.d_2.X(this.changed | 1);
                MenuComposables.MenuItemContent(this.modifier, this.content, this.options, composerInstance, changedInstance);
                return xh.B_2.a;
            }
            // Every variant value runs the same call as case 0, so the variant field has no effect
            // here.
            default: {
                int changedInstance = c8.d_2.X(this.changed | 1);
                MenuComposables.MenuItemContent(this.modifier, this.content, this.options, composerInstance, changedInstance);
                return xh.B_2.a;
            }
        }
    }
}
