package app.di3;

import bundles.ModuleBundle;
import yh2.ArrayOps;
import definitions.Module;

public abstract class BorderItems {
    /**
     * Three modules kept in order: default popup, border, then icon.
     */
    public static final ModuleBundle item= new ModuleBundle(ArrayOps.toList(new Module[]{DefaultPopupRule.rule,
                                                                   BorderRule.rule, IconRule.rule}));
}
