/*
 * Emits the same icon node as the plain icon content, except that the box alignment depends on
 * enabled. For a non-null icon it creates or reuses one layout node sized by iconSize. It then
 * sets the node's measure policy, locals, key hash and modifier in that order, draws the tinted
 * icon inside and closes the node. A null icon emits nothing.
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

class TintedIconContent(
    val icon: MenuItemModel?,
    val iconSize: Float,
    val enabled: Boolean,
    val tint: Render
) : Function2<ComposeRecomposer, Int, Unit> {
    override operator fun invoke(stateProvider: ComposeRecomposer, state: Int) {
        if ((state and 3) == 2 && stateProvider.isSkipping) {
            stateProvider.skipToGroupEnd()
        } else {
            if (icon != null) {
                // Emits a layout node of the icon's size; the icon is centered only when enabled
                val modifier = androidx.compose.foundation.layout.c_2.c(FillWidthModifier, iconSize)
                // With enabled true the icon is centred; with false it sits at
                // AlignmentCenter.start. The second argument is false in both cases.
                val measurePolicy = LayoutPolicies.boxPolicy(
                    if (enabled) AlignmentCenter.center else AlignmentCenter.start, false
                )
                val keyHash = stateProvider.compositeKeyHash
                val locals = stateProvider.currentScope
                val materialized = ComposeModifierHelper.materialize(stateProvider, modifier)
                val factory = ComposeNodeFactory.factory
                stateProvider.startReusableNode()
                if (stateProvider.isInserting) {
                    stateProvider.createNode(factory)
                } else {
                    stateProvider.useNode()
                }
                RecompositionUtils.update(ComposeNodeFactory.setMeasurePolicy, stateProvider, measurePolicy)
                RecompositionUtils.update(ComposeNodeFactory.setLocals, stateProvider, locals)
                val setKeyHash = ComposeNodeFactory.setKeyHash
                // The key hash is written only on first insertion, or when the remembered value no
                // longer matches the current compositeKeyHash, so an unchanged node skips the
                // write.
                if (stateProvider.isInserting || stateProvider.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, stateProvider, keyHash, setKeyHash)
                }
                RecompositionUtils.update(ComposeNodeFactory.setModifier, stateProvider, materialized)
                RangeUtils.drawIcon(tint, icon, null, stateProvider, 0, 4)
                // This call closes the node opened by startReusableNode, which is reached only on
                // the non-null icon path.
                stateProvider.endNode(true)
            }
        }
    }
}
