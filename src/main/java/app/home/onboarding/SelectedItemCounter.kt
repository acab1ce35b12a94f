/*
 * Counts the selected items in each content update. When at least five are selected and onboarding
 * isn't completed, it completes onboarding directly. If the owner was already dismissed, it
 * instead shows an onboarding sheet through the global overlay manager.
 */
package app.home.onboarding

import app.flow8.ContentItem as ItemDispatchJob
import app.layer.DefaultLayer
import app.overlay.GlobalOverlay
import app.sheet.buildSheet
import app.ui.ViewStateRow
import app.widgets.SheetContent

class SelectedItemCounter(
    private val owner: HomeOnboardingViewModel,
) {
    suspend fun collectSelected(items: List<ItemDispatchJob>?) {
        // Items with a null state count as unselected. For example, three selected items out of
        // eight give 3, so the method returns early.
        val selected = items?.count {
            it.state?.selected == true
        } ?: 0
        val holder = owner.onboardingManager
        // Onboarding finishes once at least five items are selected.
        if (selected < 5 || holder.settings.completed().value) return
        if (owner.dismissed) {
            val onDismiss = ViewStateRow(owner, 21)
            val onScroll = OnboardingStateCallback(owner, 1)
            // The sheet receives a kind-1 OnboardingStateCallback, so completion then waits for a
            // value above 0.5 rather than being set here.
            val sheet = buildSheet(
                owner.viewStateFactory.sheets.onboarding.value,
                true,
                SheetContent(2),
                onDismiss,
                onScroll,
            )
            owner.globalOverlayManager.update(GlobalOverlay(DefaultLayer, sheet, null, null))
        } else {
            holder.settings.completed().value = true
        }
    }
}
