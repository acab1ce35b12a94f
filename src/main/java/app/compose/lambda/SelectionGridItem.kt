/*
 * Acts as a three-argument composable lambda with two modes chosen by which constructor ran.
 * Variant 0 sizes a selection cell to width by height and draws it with renderSelectionItem.
 * Variant 1 builds a column layout node by hand: it creates or reuses the node, sets the measure
 * policy, composition locals, key hash and modifier, then draws each menu item inside a nested
 * group. It follows this with an 8 dp spacer. Both variants skip work when the change mask and the
 * composer allow it.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.render.Render
import app.ui.compose.MenuItemModel
import menu.renderMenuItem
import selection.renderSelectionItem

/**
 * Variant 0 draws one selection item as a grid cell; variant 1 draws a column of
 * menu items followed by a spacer inside a row.
 */
class SelectionGridItem private constructor(
    private val variant: Int,
    private val theme: Render,
    private val data: Any?,
    private val width: Dp,
    private val height: Dp,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Takes width before theme and stores variant 1; data may be null.
     */
    constructor(width: Dp, height: Dp, theme: Render, data: List<MenuItemModel>?) :
        this(1, theme, data, width, height)

    /**
     * Stores variant 0, with the selection state kept in data.
     */
    constructor(theme: Render, item: SelectionViewState, width: Dp, height: Dp) :
        this(0, theme, item, width, height)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Same skip test as the other variant: bit 0x10 set, bit 0x01 clear and the
                // composer skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                        .width(width)
                        .height(height)
                    renderSelectionItem(theme, data as SelectionViewState, modifier, composer, 0)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group wraps the whole null check, so the start and end stay balanced
                    // whether or not a column is emitted.
                    composer.startReplaceableGroup(-581081235)
                    val menuItems = data as List<MenuItemModel>?
                    if (menuItems != null) {
                        val columnModifier = Modifier.height(width)
                        // Builds the column policy: children stacked from the top and centered
                        // horizontally, with 48 as the change flags.
                        val measurePolicy = columnMeasurePolicy(
                            Arrangement.Top,
                            Alignment.CenterHorizontally,
                            composer,
                            48
                        )
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val nodeModifier = materializeModifier(composer, columnModifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        // A node is created only on first insertion; on later recompositions the
                        // existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written to the node only on insertion or when it differs
                        // from the remembered value, which avoids a redundant apply on each
                        // recomposition.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        // The modifier is set last, after the policy, locals and key hash.
                        Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
                        composer.startReplaceableGroup(1081070099)
                        for (menuItem in menuItems) {
                            // Each menu item gets a square size taken from the height field and is
                            // rendered with flags 384.
                            val itemModifier = Modifier.size(height)
                            renderMenuItem(theme, menuItem, itemModifier, composer, 384, 0)
                        }
                        composer.endReplaceableGroup()
                        // Closes the node opened by startReusableNode, after the inner group has
                        // ended.
                        composer.endNode()
                    }
                    composer.endReplaceableGroup()
                    // The 8 dp spacer follows the column even when menuItems is null.
                    Spacer(Modifier.width(8.dp), composer, 0)
                }
            }
        }
    }
}
