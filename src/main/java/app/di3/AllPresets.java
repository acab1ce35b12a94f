/*
 * Copies AllItems.allRules into a new list, with ViewSpec.modules appended at the end, when the
 * class initializes.
 */
package app.di3;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class AllPresets {
    public static final ArrayList allPresets = (ArrayList) CollectionsKt.plus(AllItems.allRules,
                                                                ViewSpec.modules);
}
