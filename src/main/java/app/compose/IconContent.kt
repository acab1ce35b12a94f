/*
 * Composable lambda that, when the icon is non-null, emits one reusable layout node and draws the
 * tinted icon inside it. The node's modifier is built from FillWidthModifier and iconSize, and its
 * box measure policy centres the content. The composer calls run in a fixed order: skip check,
 * start node, create or reuse, set measure policy, locals, key hash and modifier, draw the child,
 * then end the node. A null icon emits nothing.
 */
package app.compose

import app.chain.AlignmentCenter
import app.chain.ComposeModifierHelper
import app.chain.FillWidthModifier
import app.layout.LayoutPolicies
import app.render.Render
import app.ui.compose.MenuItemModel
import composer.ComposeRecomposer
import composer.RecompositionUtils
import core.RangeUtils
import keyhash.KeyHashUpdater
import node.ComposeNodeFactory

class IconContent(
    val iconSize: Float,
    val icon: MenuItemModel?,
    val tint: Render
) : Function2<ComposeRecomposer, Int, Unit> {
    override operator fun invoke(stateProvider: ComposeRecomposer, state: Int) {
        // When the low two bits of state equal 2 (for example state 6 or 10) and the composer
        // reports skipping, the previous output is kept and nothing is re-emitted.
        if ((state and 3) == 2 && stateProvider.isSkipping) {
            stateProvider.skipToGroupEnd()
        } else {
            if (icon != null) {
                // Emits a layout node of the icon's size with the icon centered inside it
                val modifier = androidx.compose.foundation.layout.c_2.c(FillWidthModifier, iconSize)
                val measurePolicy = LayoutPolicies.boxPolicy(AlignmentCenter.center, false)
                val keyHash = stateProvider.compositeKeyHash
                val locals = stateProvider.currentScope
                val materialized = ComposeModifierHelper.materialize(stateProvider, modifier)
                val factory = ComposeNodeFactory.factory
                stateProvider.startReusableNode()
                // A node is created only while inserting; otherwise the node already at this
                // position is reused, and the updates below are applied to it.
                if (stateProvider.isInserting) {
                    stateProvider.createNode(factory)
                } else {
                    stateProvider.useNode()
                }
                RecompositionUtils.update(ComposeNodeFactory.setMeasurePolicy, stateProvider, measurePolicy)
                RecompositionUtils.update(ComposeNodeFactory.setLocals, stateProvider, locals)
                val setKeyHash = ComposeNodeFactory.setKeyHash
                if (stateProvider.isInserting || stateProvider.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, stateProvider, keyHash, setKeyHash)
                }
                RecompositionUtils.update(ComposeNodeFactory.setModifier, stateProvider, materialized)
                RangeUtils.drawIcon(tint, icon, null, stateProvider, 0, 4)
                stateProvider.endNode(true)
            }
        }
    }
}
