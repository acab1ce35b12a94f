/*
 * Captures all arguments of one composable call so it can be replayed later as a (Composer, Int)
 * lambda. The primary constructor is private, so only the three public constructors can build an
 * instance. Each of them fixes the variant and decides which value lands in the shared slots
 * subject, item, option and action. invoke then casts those slots back according to the variant,
 * so a slot's type is only known once the variant is known.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.render.Render
import app.ui.compose.MenuItemModel
import com.seiko.imageloader.ImageLoader
import com.seiko.imageloader.model.ImageRequest
import com.seiko.imageloader.ui.AutoSizeBox
import options.renderOptionRow
import selection.renderSelection
import shape.SingleShape
import styling.OptionStyle

/**
 * Re-runs one of three composables with the captured arguments:
 * variant 0 a selection, variant 1 an auto-sized image box, variant 2 an option row.
 */
class SelectionContentLambda private constructor(
    private val variant: Int,
    private val subject: Any,
    private val item: Any?,
    private val option: Any?,
    private val action: Any?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Variant 0: option holds the selection callback and action holds the shape.
     */
    constructor(
        theme: Render,
        menuItem: MenuItemModel,
        enabled: Boolean,
        onSelectionChange: (Boolean) -> Unit,
        shape: SingleShape,
        modifier: Modifier,
        selected: Boolean,
        changed: Int,
    ) : this(0, theme, menuItem, onSelectionChange, shape, modifier, enabled, selected, changed)

    /**
     * Variant 2: item holds the untyped value, option holds the style and action holds the click
     * callback.
     */
    constructor(
        theme: Render,
        value: Any?,
        style: OptionStyle,
        onClick: () -> Unit,
        enabled: Boolean,
        selected: Boolean,
        modifier: Modifier,
        changed: Int,
    ) : this(2, theme, value, style, onClick, modifier, enabled, selected, changed)

    /**
     * Variant 1: item holds the loader, option holds the alignment and action holds the content
     * lambda. The parameter order here differs from the slot order.
     */
    constructor(
        request: ImageRequest,
        modifier: Modifier,
        imageLoader: ImageLoader,
        alignment: Alignment,
        enabled: Boolean,
        selected: Boolean,
        content: ComposableLambda,
        changed: Int,
    ) : this(1, request, imageLoader, alignment, content, modifier, enabled, selected, changed)

    /**
     * The Int passed at call time is ignored; the flags come from the captured changed value
     * instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(restartableFun: Composer, unused: Int) {
        val flag = 1
        // Bit 1 is always forced on before the flags are rewritten, so a captured changed of 6
        // becomes 7 and then goes through updateChangedFlags.
        val final = changed or flag
        val tempFlags = updateChangedFlags(final)
        when (variant) {
            // These casts hold only because the matching constructor set variant 0. Passing the
            // wrong variant would throw a ClassCastException here.
            0 -> renderSelection(
                subject as Render,
                item as MenuItemModel,
                enabled,
                option as (Boolean) -> Unit,
                action as SingleShape,
                modifier,
                selected,
                restartableFun,
                tempFlags
            )
            1 -> AutoSizeBox(
                subject as ImageRequest,
                modifier,
                item as ImageLoader,
                option as Alignment,
                enabled,
                selected,
                action as ComposableLambda,
                restartableFun,
                tempFlags
            )
            else -> renderOptionRow(
                subject as Render,
                item,
                option as OptionStyle,
                action as () -> Unit,
                enabled,
                selected,
                modifier,
                restartableFun,
                tempFlags
            )
        }
    }
}
