/*
 * Emits one box layout node with a themed background and padding applied through its modifier,
 * then composes a ContentBox and a ContentBlocks list inside it. The node is created on first
 * composition or reused afterwards, and its measure policy, locals, key hash and modifier are set
 * through updaters. When the composer reports nothing to recompose, the whole group is skipped.
 */
package ui.content2

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import box.BoxPolicies
import components.ContentBlocks
import components.ContentBox
import composeutil.CompositeKeys
import common.ushort.Unit
import functions.Function2
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import app.chain.Modifier
import node.ComposeNodeFactory
import app.render.Render
import runtime.ComposeRecomposer
import runtime.Updaters
import app.debug.SettingsViewState
import shape.DefaultColors
import theme.ThemeColors
import theme.ThemeLocal

/**
 * padding feeds the outer content modifier and spacing feeds the modifier handed to ContentBlocks;
 * both are read on every invoke.
 */
class PaddedItemsContent(
    val modifier: Modifier,
    val padding: Float,
    val state: Render,
    val config: SettingsViewState,
    val items: ArrayList<Any>,
    val spacing: Float
) : Function2<ComposeRecomposer, Int, Unit> {

    override fun invoke(composer: ComposeRecomposer, key: Int): Unit {
        // Skip the group when nothing changed since the last composition
        if ((key and 3) != 2 || !composer.isSkipping()) {
            // The background comes from the current ThemeColors composition local, so it follows
            // theme changes.
            val theme = composer.consume(ThemeLocal.localThemeColors) as ThemeColors
            val contentModifier = b_2.n(
                a_2.b(modifier, theme.background, DefaultColors.defaultScheme),
                0f, padding, 0f, 0f, 13
            )
            val layoutPolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, false)
            val identity = composer.compoundKeyHash
            val elements = composer.currentCompositionLocalMap()
            val cellModifier = ComposedModifiers.materialize(composer, contentModifier)
            val nodeApplier = ComposeNodeFactory.nodeConstructor
            // startReusableNode must precede creating or reusing the node and is balanced by
            // composer.end(true) at the end; while inserting a new node is created, otherwise the
            // existing one is reused.
            composer.startReusableNode()
            when (composer.inserting) {
                true -> composer.createNode(nodeApplier)
                else -> composer.useNode()
            }
            Updaters.set(ComposeNodeFactory.setMeasurePolicy, composer, layoutPolicy)
            Updaters.set(ComposeNodeFactory.setLocals, composer, elements)
            val setHash = ComposeNodeFactory.setKeyHash
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged node isn't rewritten.
            if (composer.inserting || composer.rememberedValue() != identity) {
                CompositeKeys.update(identity, composer, identity, setHash)
            }
            Updaters.set(ComposeNodeFactory.setModifier, composer, cellModifier)
            val renderState = state
            val settings = config
            // ContentBox is emitted before ContentBlocks, so they become children of the same node
            // in that order.
            ContentBox(renderState, settings, null, composer, 0)
            val spacer = EmptyModifier.INSTANCE
            val fillWidth = b_2.n(spacer, 0f, spacing, 0f, 0f, 13)
            ContentBlocks.render(renderState, items, fillWidth, settings.itemOptions, composer, 0, 0)
            composer.end(true)
        } else {
            // Skipping leaves the node and its children exactly as last composed.
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
