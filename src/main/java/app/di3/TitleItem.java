/*
 * Bundles the title and content rule modules, in that order.
 */
package app.di3;

import bundles.ModuleBundle;

public abstract class TitleItem {
    public static final ModuleBundle item = new ModuleBundle(TitleRule.rule, ContentRule.rule);
}
