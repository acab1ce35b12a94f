package display

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal class VisibilityCollector(
  private val deviceProbe: CachedProfileSource,
) : suspend (CoroutineScope) -> Unit {
  /** The compiled form the Java caller builds it with (`new VisibilityCollector(source, null)`). */
  constructor(deviceProbe: CachedProfileSource, completion: Continuation<*>?) : this(deviceProbe)

  /**
   * Suspends for as long as the visibility flow keeps emitting; each value goes to the switch
   * below.
   */
  override suspend fun invoke(
    scope: CoroutineScope,
  ) {
    val probe = deviceProbe
    return probe
      .store
      .isVisible
      .collect(
        // app.flow3.SwitchCollector kind 6 (R8-merged, out), written in place: the flag is stored,
        // a visible display is synced at once (forced) and polled again after the delay, a hidden
        // one drops the pending poll.
        FlowCollector { visible ->
          deviceProbe.cachedRate = visible
          if (visible) {
            deviceProbe.syncRefreshRate(true)
            deviceProbe.handler.postDelayed(deviceProbe.pollTask, deviceProbe.pollDelayMs)
          } else {
            deviceProbe.handler.removeCallbacks(deviceProbe.pollTask)
          }
        },
      )
  }
}
