/*
 * Bundles the spacing rule module with AppModule.module, in that order.
 */
package app.di3;

import bundles.ModuleBundle;

public abstract class SpacingItem {
    public static final ModuleBundle item = new ModuleBundle(SpacingRule.rule, AppModule.module);
}
