/*
 * Acts as the combine transform for three flows, chosen by mode. Mode 0 turns nine values into a
 * view state through buildViewState, mode 1 builds a bottom SheetState, and any other mode builds
 * a DialogState or null. Each index in values is the position of a flow in the calling combine, so
 * the reads below must follow that order.
 */
package app.screen

import home.HomeState
import app.home.HomeTab
import homescreen.HomeScreenViewState
import modal.DialogState
import modal.SheetState
import overlay.OverlayState
import refresh.RefreshState
import shape.CornerSize
import shape.CornerStyle
import shape.SheetShape
import tasks.TaskState

class CombinedStateCollector(
    private val viewModel: AppViewModel,
    private val mode: Int,
) : suspend (Array<Any?>) -> Any? {

    override suspend fun invoke(values: Array<Any?>): Any? {
        // ScreenStateFactory uses mode 0 with nine flows, and LoadDataContinuation uses mode 1
        // with two.
        when (mode) {
            0 -> {
                (values[8] as Number).toInt()
                // values[i] is the i-th flow passed to combine. Reordering that call makes these
                // casts throw ClassCastException.
                val refreshState = values[7] as RefreshState
                val taskState = values[6] as TaskState?
                val homeScreenViewState = values[5] as HomeScreenViewState?
                values[4] as HomeTab?
                val sheetState = values[3] as SheetState?
                val dialogState = values[2] as DialogState?
                val items = values[1] as List<*>
                val homeState = values[0] as HomeState
                // Actions from the built state go to viewModel::onAction.
                return buildViewState(
                    items,
                    dialogState,
                    sheetState,
                    homeState,
                    homeScreenViewState,
                    taskState,
                    refreshState,
                    viewModel::onAction
                )
            }
            1 -> {
                // Modal state - bottom sheet
                val homeScreenViewState = values[0] as HomeScreenViewState?
                val visible = values[1] as Boolean
                // A new shape with extra-large rounded top corners is built on every emission.
                val shape = SheetShape(CornerStyle.RoundedCornersTop, CornerSize.ExtraLarge)
                return SheetState(homeScreenViewState, shape, visible, viewModel.sheetActions)
            }
            else -> {
                // Modal state - dialog, absent when there is nothing to show
                val homeScreenViewState = values[0] as HomeScreenViewState?
                val overlay = values[1] as OverlayState?
                return if (homeScreenViewState == null && overlay == null) {
                    // Null only when both inputs are null, so collectors then see no dialog at
                    // all.
                    null
                } else {
                    val dialogState = DialogState(homeScreenViewState, overlay)
                    overlay.toString()
                    dialogState
                }
            }
        }
    }
}
