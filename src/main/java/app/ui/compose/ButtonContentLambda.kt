/*
 * Composable row content that emits one box node, weighted into the row, holding a box built from
 * spacing, backgroundColor and a rectangle shape, followed by the icon text. invoke follows the
 * composer protocol: it derives dirty flags for the scope and may skip. Otherwise it opens a
 * reusable node, sets its measure policy, locals, key hash and modifier, emits both children and
 * closes the node.
 */
package app.ui.compose

import app.fontsize.ComposeHelpers
import app.fontsize.TextDescriber
import layout.BoxLayout
import layout.RowScope
import node.NodeSetters
import runtime.Composer
import runtime.NodeUpdater
import shape.Shapes
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier

class ButtonContentLambda(
    private val spacing: Float,
    private val backgroundColor: Long,
    private val icon: TextDescriber,
    private val modifier: Modifier,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the scope's state unreported in the low two bits, the composer is
        // asked: 4 marks the scope changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Skipping needs bit 0 clear and bits 1 and 4 set. For example, changed 16 with an
        // unchanged scope gives dirty 18, and 18 and 19 is 18, so the body is skipped while the
        // composer allows it.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val weightModifier = RowScope.weight(scope, Modifier, 1.0f)
            val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, weightModifier)
            val nodeFactory = NodeSetters.nodeFactory
            // Emits the box layout node that holds the spacer and the text
            composer.startReusableNode()
            // A first composition creates the node from the factory, and a recomposition reuses
            // the node already in this slot.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, measurePolicy)
            val setCompositionLocalMap = NodeSetters.setCompositionLocalMap
            NodeUpdater.set(setCompositionLocalMap, composer, localMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(setModifier, composer, materialized)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val spacerModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.c_2.b,
                spacing
            )
            val color = backgroundColor
            val shape = Shapes.rectangle
            BoxLayout.box(
                androidx.compose.foundation.a_2.b(spacerModifier, color, shape),
                composer,
                0
            )
            val textModifier = androidx.compose.foundation.layout.c_2.b(
                modifier,
                1.0f
            )
            val text: String? = null
            val state = 0
            val textDescriber: TextDescriber = icon
            android.support.v4.media.session.b_2.o(
                textDescriber,
                boxScope.a(
                    textModifier,
                    Alignments.contentAlignment
                ),
                text,
                composer,
                state,
                4
            )
            // Closes the node opened by startReusableNode, and both children must be emitted
            // before this call so they belong to the box.
            composer.end(true)
        }
    }
}
