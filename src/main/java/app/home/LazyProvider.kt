/*
 * Returns a value chosen by the kind fixed at construction, reading everything from the owner
 * HomeViewModel. Kinds 0, 4, 5 and any kind outside 0 to 7 wrap a MergedFlow of owner flows with
 * owner.asState. Kind 6 returns the MergedFlow unwrapped, kinds 1 to 3 fetch an object from the
 * owner's scope by class, and kind 7 runs the close-search action.
 */
package app.home

import app.flow.session.MergedFlow
import onboarding.Onboarding
import app.search.SearchResultsViewModel
import app.search.SearchViewModel
import session.SessionHandle
import state.EmptyState

/**
 * Provider for HomeViewModel-owned lazy flows, view models and the close-search action.
 */
class LazyProvider(val owner: HomeViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val res = when (kind) {
            0 -> owner.asState(MergedFlow(arrayOf(
                owner.enabled,
                owner.selectionState.value,
                owner.overlayState.value,
                owner.session.updates,
                owner.settings().changes(),
            ), 3), EmptyState, false)
            // Kinds 1 to 3 each cast the scope lookup to the requested class, so a mismatch throws
            // ClassCastException.
            1 -> owner.scope.get(Onboarding::class) as Onboarding
            2 -> owner.scope.get(SearchResultsViewModel::class) as SearchResultsViewModel
            3 -> owner.scope.get(SearchViewModel::class) as SearchViewModel
            4 -> owner.asState(MergedFlow(arrayOf(
                owner.enabled,
                owner.selectionState.value,
                owner.pageFlow
            ), 5), false, false)
            5 -> owner.asState(MergedFlow(arrayOf(
                owner.enabled,
                owner.searchOpen,
                owner.layout().state
            ), 6), false, false)
            6 -> MergedFlow(arrayOf(
                owner.pagerFlow.value,
                owner.layout().state
            ), 4)
            7 -> {
                owner.searchOpen.value = false
                val searchModel = owner.search()
                // The handle is closed only while the model is active; active is then cleared
                // either way, and Unit is returned.
                if (searchModel.active) {
                    (searchModel.handle as SessionHandle).close()
                }
                searchModel.active = false
                Unit
            }
            else -> owner.asState(MergedFlow(arrayOf(
                owner.enabled,
                owner.settings().current,
                owner.pageFlow,
                owner.browseController.value.state,
                owner.libraryController.value.state,
                owner.extraFlow.value,
                owner.accountController.value.state()
            ), 2), owner.settings().current.value, false)
        }
        return res
    }
}
