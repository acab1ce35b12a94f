/*
 * Gives the restart lambdas fixed entry points that take an explicit Composer and changed mask.
 * Each function reads none of its model, style or alpha arguments and emits one box through
 * ComposeBridges. Functions that take a modifier pass it to that box, and the sheet-item functions
 * box a bare Modifier. The two home-content functions emit nothing when visible is false, so the
 * caller's slot composes empty.
 */
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.collection.viewstate.CollectionScreenState
import app.collection.viewstate.GetCollectionActionButtonViewSpec
import app.fontsize.TextDescriber
import app.home.HomeParams
import app.playback.ComposeBridges
import app.render.Render
import app.sheet.StringConfigContinuation
import app.ui.compose.MenuItemModel
import shape.ShapeStyle

/**
 * The renderers the compiled restart lambdas re-run (explicit [Composer] and `$changed`): the home
 * screen's content and controls (`app.rewardad.ui.AdContentRenderer`, `AdControlsRenderer`) and the
 * content items of the `app.compose.content` lambdas. Nothing in the tree says what they draw, so
 * each lays out an empty box (by its modifier where it takes one), the home's content and its
 * overlay only while visible.
 */
object ContentRenderers {
    /**
     * Emits the box with the caller's modifier only when visible is true, and with false the call
     * composes nothing.
     */
    @JvmStatic
    fun renderContent(render: Render, params: HomeParams, visible: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        if (visible) ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * Follows the same visibility rule as renderContent, for the layer drawn over the content.
     */
    @JvmStatic
    fun renderContentOverlay(render: Render, params: HomeParams, visible: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        if (visible) ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * Always emits the box with the caller's modifier, because it has no visibility flag and so
     * composes on every call.
     */
    @JvmStatic
    fun renderControls(render: Render, params: HomeParams, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * Ignores params and render, so the box's size and placement come only from the caller's
     * modifier.
     */
    @JvmStatic
    fun renderControlsBar(render: Render, params: HomeParams, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * Works like renderControlsBar, emitting one box with the caller's modifier.
     */
    @JvmStatic
    fun renderControlsPanel(render: Render, params: HomeParams, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * Takes no modifier, so the box uses the bare Modifier and the caller cannot size it, and
     * every colour, shape and text argument is ignored.
     */
    @JvmStatic
    fun renderItemGroup(sheet: StringConfigContinuation, render: Render, alpha: Float, colors: GetCollectionActionButtonViewSpec, shape: MenuItemModel, text: TextDescriber, typography: TextDescriber, composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }

    /**
     * Has the same shape as renderItemGroup plus a shape style and a screen state, none of which
     * is read.
     */
    @JvmStatic
    fun renderBottomSheetItem(sheet: StringConfigContinuation, render: Render, alpha: Float, shapeStyle: ShapeStyle, shape: MenuItemModel, text: TextDescriber, typography: TextDescriber, state: CollectionScreenState, composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }

    /**
     * Boxes the caller's modifier, and because state and alpha are not read, alpha does not fade
     * it.
     */
    @JvmStatic
    fun renderItemComposable(render: Render, state: CollectionScreenState, modifier: Modifier, alpha: Float, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * Emits a bare-Modifier box, and neither alpha nor text is read.
     */
    @JvmStatic
    fun renderMultiItem(sheet: StringConfigContinuation, render: Render, alpha: Float, text: TextDescriber, composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }

    /**
     * Emits a bare-Modifier box like renderItemGroup, with the same arguments except colors.
     */
    @JvmStatic
    fun renderTextStyledPadded(sheet: StringConfigContinuation, render: Render, alpha: Float, shape: MenuItemModel, text: TextDescriber, typography: TextDescriber, composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }
}
