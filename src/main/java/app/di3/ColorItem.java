/*
 * Bundles the color and size rule modules, in that order.
 */
package app.di3;

import bundles.ModuleBundle;

public abstract class ColorItem {
    public static final ModuleBundle item = new ModuleBundle(ColorRule.rule, SizeRule.rule);
}
