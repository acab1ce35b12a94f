/*
 * Collects the sheet value flow of the entry's CoordinatorState into a ConfigValueCollector, so
 * run suspends until that flow completes; a state of any other type fails the cast.
 */
package app.bottomsheet

import app.bottomsheet.state.CoordinatorState
import app.bottomsheet.state.SheetValue
import app.flow.ConfigValueCollector
import app.settings.SettingEntry

class BottomSheetStateCollector(
    private val bag: SettingEntry,
) {
    suspend fun run() {
        val holder = (bag.state as CoordinatorState).uiState
        holder.valueFlow.collect(ConfigValueCollector(SheetValue.Collapsed, holder, holder.sheetState, 2))
    }
}
