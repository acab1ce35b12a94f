/*
 * Builds one flat list of Koin modules, once, when the class initializes. The modules of seven
 * bundles are flattened in bundle order, then four standalone modules are appended after them.
 * Reading allRules initializes every rule and item class it references.
 */
package app.di3;

import java.util.ArrayList;
import java.util.Collection;

import bundles.ModuleBundle;
import org.koin.core.module.Module;
import kotlin.collections.CollectionsKt;

public abstract class AllItems {
    public static final ArrayList allRules;

    static {
        Collection collection = (Collection) CollectionsKt.listOf(new Module[]{AppModule2.appModule, ShadowRule.rule, ButtonRule.rule, TextRule.rule});
        Iterable iterable = (Iterable) CollectionsKt.listOf(new ModuleBundle[]{ToggleItem.item, ScrollItem.item, TitleItem.item, ColorItem.item, SpacingItem.item, ElevationItem.item, BorderItems.item});
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ModuleBundle bundle : (Iterable<ModuleBundle>) iterable) {
            list.add(bundle.modules);
        }
        allRules = (ArrayList) CollectionsKt.plus((Collection) CollectionsKt.flatten(list), collection);
    }
}
