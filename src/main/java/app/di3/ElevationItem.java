/*
 * Bundles the elevation rule module with ModuleHolder.module, in that order.
 */
package app.di3;

import bundles.ModuleBundle;

public abstract class ElevationItem {
    public static final ModuleBundle item = new ModuleBundle(ElevationRule.rule, ModuleHolder.module);
}
