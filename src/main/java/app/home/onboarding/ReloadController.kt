package app.home.onboarding

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Owns the reload signal flow that [ReloadEmitter] emits Unit into; collectors of [repository]
 * reload when a signal arrives.
 */
class ReloadController(val repository: MutableSharedFlow<Unit>)
