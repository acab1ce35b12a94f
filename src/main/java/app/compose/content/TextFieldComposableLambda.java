/*
 * Restart lambda for three renderers that each take a render, a long, a modifier and three further
 * arguments. Each constructor fixes kind and stores those three arguments in the Object fields
 * content, changed and trailing. invoke casts them back for the matching call and reruns it with a
 * forced change mask.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bars.TopBars;

import app.ui.screen.ScreenComposables;

import app.render.Render;

import app.search.SearchHeaderLabel;
import app.search.SearchResultsHeaderViewState;

import app.searchui.SearchRenderers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Alignment;

import shape.SingleShape;

public final class TextFieldComposableLambda implements Function2 {
    public final int kind;
    public final Render label;
    /**
     * The long is passed unchanged to every renderer.
     */
    public final long value;
    public final Modifier modifier;
    /**
     * content, changed and trailing hold, by kind: for 0, AccountCredentialsParams, Alignment and
     * String; for 1, two Function2 lambdas and a Function3; for 2, the search header state, label
     * and shape.
     */
    public final Object content;
    public final Object changed;
    public final Object trailing;
    /**
     * Change mask of the original call; bit 0 is set on each rerun.
     */
    public final int field;

    /**
     * Kind 1: top bar with two two-argument lambda slots and one three-argument lambda slot.
     */
    public TextFieldComposableLambda(final Render label, final long value, final Modifier modifier, final Function2 content, final Function2 changed, final Function3 trailing, final int field) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.trailing = trailing;
        this.field = field;
    }

    /**
     * Kind 2: search results header.
     */
    public TextFieldComposableLambda(final Render label, final SearchResultsHeaderViewState content, final SearchHeaderLabel changed, final SingleShape trailing, final long value, final Modifier modifier, final int field) {
        this.kind = 2;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.trailing = trailing;
        this.value = value;
        this.modifier = modifier;
        this.field = field;
    }

    /**
     * Kind 0: collection item with credentials, an alignment and a string.
     */
    public TextFieldComposableLambda(final Render label, final AccountCredentialsParams content, final Modifier modifier, final Alignment changed, final long value, final String trailing, final int field) {
        this.kind = 0;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.value = value;
        this.trailing = trailing;
        this.field = field;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer item = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 forces the item to recompose on rerun.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.field | 0b1);
                // This call's order differs from the fields: value comes after the alignment and
                // before the string.
                ScreenComposables.renderCollectionItem(this.label, (AccountCredentialsParams) this.content, this.modifier, (Alignment) this.changed, this.value, (String) this.trailing, item, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer item = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.field | 0b1);
                // For the top bar, the long comes second, right after the render.
                TopBars.renderTopBar(this.label, this.value, this.modifier, (Function2) this.content, (Function2) this.changed, (Function3) this.trailing, item, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 2, the only other value the constructors set.
            default: {
                Composer item = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.field | 0b1);
                // The long and modifier come last here, after the shape.
                SearchRenderers.renderSearchHeader(this.label, (SearchResultsHeaderViewState) this.content, (SearchHeaderLabel) this.changed, (SingleShape) this.trailing, this.value, this.modifier, item, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
