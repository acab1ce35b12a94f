package app.di3;

import java.util.ArrayList;

import yh2.CollectionOps;

public abstract class AllPresets {
    /**
     * All rules followed by the view modules; loading this class first initializes AllItems.
     */
    public static final ArrayList allPresets = CollectionOps.concat(AllItems.allRules,
                                                                ViewSpec.modules);
}
