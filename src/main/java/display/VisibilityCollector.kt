package display

import app.flow3.SwitchCollector
import kotlinx.coroutines.CoroutineScope

internal class VisibilityCollector(
  private val deviceProbe: CachedProfileSource,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Suspends for as long as the visibility flow keeps emitting; each value goes to the switch
   * collector.
   */
  override suspend fun invoke(
    scope: CoroutineScope,
  ) {
    val probe = deviceProbe
    return probe
      .getVisibility()
      .isVisible()
      .collect(
        SwitchCollector(
          deviceProbe,
          6,
        ),
      )
  }
}
