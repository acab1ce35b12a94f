package app.playback;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

/**
 * The layout-node emission of a compiled Column, in the form the playback lambdas write it out
 * (Compose UI's node constructor and setters are published only to its inline functions, so the
 * Kotlin bodies reach them here): the node's constructor, its four setters, the updater's set, the
 * compound-key-hash write, the modifier's materialisation, the Box's and the Column's measure policies with its default arrangement and alignment.
 */
public final class LayoutNodeBridges {
    private LayoutNodeBridges() {
    }

    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();

    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** The resolved composition locals' setter (the bodies hand it the composer's local map). */
    public static final Function2<ComposeUiNode, Object, Unit> SetResolvedCompositionLocals = cast(ComposeUiNode.Companion.getSetResolvedCompositionLocals());

    /** The compound key hash's setter (the bodies write the key hash with it). */
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** The modifier's setter (the bodies hand it the materialised modifier). */
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = ComposeUiNode.Companion.getSetModifier();

    /** A Column's default vertical arrangement. */
    public static final Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();

    /** A Column's default horizontal alignment. */
    public static final Alignment.Horizontal horizontal = Alignment.Companion.getStart();

    /** A Box's default content alignment. */
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    /** A Box's measure policy for [alignment], as Box takes it. */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    @SuppressWarnings("unchecked")
    private static <V> Function2<ComposeUiNode, V, Unit> cast(Function2<ComposeUiNode, ?, Unit> setter) {
        return (Function2<ComposeUiNode, V, Unit>) setter;
    }

    /** The updater's set: applies [value] to the node when inserting or when it differs from the remembered one. */
    public static <V> void set(Function2<ComposeUiNode, V, Unit> block, Composer composer, V value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** TextHelpers' writeTagged (the callers name it through this class): remembers [key] and applies [value] to the node. */
    public static void writeTagged(int value, Composer composer, int key, Function2<ComposeUiNode, Integer, Unit> block) {
        app.fontsize.TextHelpers.writeTagged(key, composer, value, block);
    }

    /** The modifier as the node takes it, composed modifiers materialised. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** A Column's measure policy for [arrangement] and [alignment], remembered as Column remembers it. */
    public static MeasurePolicy rememberAlignment(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
