/*
 * Packages one of five menu composable calls (animated menu, item list, header, section or grid)
 * with its arguments, so it can be run later as a two-argument function that receives a Composer.
 * The variant chosen at construction picks the target in invoke. requestData and inputData are
 * held as Object and cast to whatever type that target expects, so the constructor used and the
 * variant must agree. Every branch passes the stored modifier, options and flags through unchanged
 * and derives the changed mask the same way.
 */
package app.ui.compose;

import actions.ActionHolder;
import animation.AnimatedSnapshot;
import app.render.Render;
import gridstate.GridState;
import headerstate.HeaderState;
import menu.MenuComposables;
import menugrid.GridComposables;
import menulist.MenuListComposables;
import menusections.HeaderComposables;
import menusections.SectionComposables;
import sectionstate.SectionState;
import sectionstyle.SectionStyle;
import java.util.ArrayList;
import java.util.List;

public final class MenuContentComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 is the animated menu, 1 the item list, 2 the header and 3
     * the section; any other value goes to the grid.
     */
    public final int variant;
    public final Render modifier;
    /**
     * Held as Object because its type depends on variant: CollectionsRequest for 0, ArrayList for
     * 1, HeaderState for 2, SectionState for 3 and List for any other value.
     */
    public final Object requestData;
    /**
     * Also typed by variant: AnimatedSnapshot for 0, Alignment for 1, ActionHolder for 2,
     * SectionStyle for 3 and GridState for any other value.
     */
    public final Object inputData;
    public final androidx.compose.ui.Modifier options;
    /**
     * Changed-bit mask captured at construction; invoke sets its lowest bit before passing it
     * through updateChangedFlags.
     */
    public final int changed;
    public final int flags;

    /**
     * Header form: fixes variant at 2, so invoke casts requestData to HeaderState and inputData to
     * ActionHolder.
     */
    public MenuContentComposable(Render modifier, HeaderState headerState, ActionHolder actionHolder, androidx.compose.ui.Modifier options, int i, int i2) {
        this.variant = 2;
        this.modifier = modifier;
        this.requestData = headerState;
        this.inputData = actionHolder;
        this.options = options;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * General form, used for the list, section and grid variants. The caller must pass a variant
     * whose casts in invoke match requestData and inputData, or invoke throws ClassCastException.
     * Unlike the header form, options comes before inputData here.
     */
    public MenuContentComposable(Render modifier, Object requestData, androidx.compose.ui.Modifier options, Object inputData, int i, int i2, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.requestData = requestData;
        this.options = options;
        this.inputData = inputData;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Animated-menu form: fixes variant at 0, which matches the CollectionsRequest and
     * AnimatedSnapshot casts in that branch.
     */
    public MenuContentComposable(Render modifier, androidx.compose.ui.Modifier options, CollectionsRequest collectionsRequest, AnimatedSnapshot animatedSnapshot, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.options = options;
        this.requestData = collectionsRequest;
        this.inputData = animatedSnapshot;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Each branch casts the first argument to a Composer, ORs 1 into changed, runs the result
     * through updateChangedFlags, calls its target with the stored fields and returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object composer2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuComposables.MenuAnimated(this.modifier, this.options, (CollectionsRequest) this.requestData, (AnimatedSnapshot) this.inputData, composerInstance, $changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Casts to ArrayList, so any other List implementation fails here, although the
                // grid branch accepts any List.
                MenuListComposables.MenuItemList(this.modifier, (ArrayList) this.requestData, this.options, (androidx.compose.ui.Alignment) this.inputData, composerInstance, $changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeaderComposables.MenuHeader(this.modifier, (HeaderState) this.requestData, (ActionHolder) this.inputData, this.options, composerInstance, $changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SectionComposables.MenuSection(this.modifier, (SectionState) this.requestData, this.options, (SectionStyle) this.inputData, composerInstance, $changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
            // Every variant outside 0 to 3 lands here, so an out-of-range value renders the grid
            // instead of failing.
            default: {
                androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GridComposables.MenuGrid(this.modifier, (List) this.requestData, this.options, (GridState) this.inputData, composerInstance, $changed, this.flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
