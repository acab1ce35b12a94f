/*
 * Groups three rule modules into one bundle: default popup, border, then icon, which AllItems
 * flattens in that order.
 */
package app.di3;

import bundles.ModuleBundle;
import kotlin.collections.ArraysKt;
import org.koin.core.module.Module;

public abstract class BorderItems {
    public static final ModuleBundle item= new ModuleBundle(ArraysKt.toList(new Module[]{DefaultPopupRule.rule,
                                                                   BorderRule.rule, IconRule.rule}));
}
