/*
 * Bundles the toggle and animation rule modules, in that order.
 */
package app.di3;

import bundles.ModuleBundle;

public abstract class ToggleItem {
    public static final ModuleBundle item = new ModuleBundle(ToggleRule.rule, AnimationRule.rule);
}
