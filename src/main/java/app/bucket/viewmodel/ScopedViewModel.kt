package app.bucket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.W_2
import app.scope.ViewModelCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

open class ScopedViewModel : ViewModel() {

	override fun onCleared() {
	}

	val viewModelScope: ViewModelCoroutineScope
		get() {
			// Locking makes concurrent first reads share one scope instead of registering two
			// under JOB_KEY.
			synchronized(W_2.d) {
				var scope: ViewModelCoroutineScope? =
					getCloseable(JOB_KEY)
				if (scope == null) {
					// Falls back to an empty context when no main dispatcher is available.
					var coroutineContext: CoroutineContext = EmptyCoroutineContext
					try {
						// Main.immediate can throw where no main dispatcher exists, such as plain
						// JVM tests; the scope then runs without a dispatcher.
						coroutineContext = Dispatchers.Main.immediate
					} catch (ignored: NotImplementedError) {
					} catch (ignored: IllegalStateException) {
					}

					// SupervisorJob keeps one failed child from cancelling its sibling coroutines.
					scope = ViewModelCoroutineScope(coroutineContext + SupervisorJob())
					// Registered as a closeable so the scope is closed when the ViewModel is
					// cleared.
					addCloseable(JOB_KEY, scope)
				}

				return scope!!
			}
		}

	/**
	 * With scoped set, upstream survives 5000 ms without subscribers, riding out brief gaps;
	 * otherwise it stops at once.
	 */
	fun Flow<*>.stateIn(
		t: Any?,
		scoped: Boolean
	): StateFlow<*> = stateIn(
		viewModelScope,
		if (scoped)
			SharingStarted.WhileSubscribed(5000)
		else
			SharingStarted.WhileSubscribed(),
		t
	)

}
