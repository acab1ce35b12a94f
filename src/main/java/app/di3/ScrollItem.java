/*
 * Bundles the scroll and progress rule modules, in that order.
 */
package app.di3;

import bundles.ModuleBundle;

public abstract class ScrollItem {
    public static final ModuleBundle item = new ModuleBundle(ScrollRule.rule, ProgressRule.rule);
}
