/*
 * Turns each nullable string emitted into a permission row and forwards it to `downstream`. `kind`
 * fixes the row's title and the index given to the row's click target.
 */
package app.debug

import app.feed.render.ClickAction as FunctionClickAction
import app.debug.DetailViewState as ActionItem
import app.debug.ResourceRegistrar as OpenPermissionSettings
import kotlinx.coroutines.flow.FlowCollector

class PermissionStateCollector(
    val downstream: FlowCollector<ActionItem>,
    val factory: SettingsItemFactory,
    val kind: Int,
) : FlowCollector<String?> {

    /**
     * Kind 0 gives the "Post Notifications" row with target index 0. Any other kind, not only 1,
     * gives "System Media" with index 1. A null value yields a row with no value text.
     */
    override suspend fun emit(value: String?) {
        when (kind) {
            0 -> {
                val item = SettingsItemFactory.createPermissionItem(
                    "Post Notifications",
                    value,
                    FunctionClickAction(OpenPermissionSettings(factory, 0))
                )
                downstream.emit(item)
            }

            else -> {
                val item = SettingsItemFactory.createPermissionItem(
                    "System Media",
                    value,
                    FunctionClickAction(OpenPermissionSettings(factory, 1))
                )
                downstream.emit(item)
            }
        }
    }
}
