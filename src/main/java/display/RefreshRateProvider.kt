/*
 * Tracks the refresh rate of the display the context belongs to and lists the rates the default
 * display supports. Lazies hold the services and display objects, which DisplayInitializer
 * resolves from each other; refreshRate is seeded at construction, and refreshRateFlow re-reads
 * the display and pushes the current rate into that same flow.
 */
package display

import android.content.Context
import android.os.Build
import android.view.Display
import app.ui.state.DispatchingLambda
import compat.Api30Calls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.di.SystemServiceProvider

class RefreshRateProvider(context: Context) : RefreshRateSource {
  val windowContextLazy = lazy(SystemServiceProvider(context, 3))

  val displayManagerLazy = lazy(DispatchingLambda(12, context, this))

  val windowContext = lazy(DisplayInitializer(this, 0))

  val defaultDisplay = lazy(DisplayInitializer(this, 1))

  /**
   * Must stay below the lazies it reads, since property initializers run in declaration order.
   */
  val refreshRate: MutableStateFlow<Double> =
    MutableStateFlow(
      (
        if (Build.VERSION.SDK_INT >= 30) {
          (windowContext.value as Context?)?.let { Api30Calls.displayOf(it) }
        } else {
          null
        }
          ?: defaultDisplay.value as Display
        ).refreshRate.toDouble(),
    )

  override fun refreshRateFlow(): StateFlow<Double> {
    val value =
      (
        if (Build.VERSION.SDK_INT >= 30) {
          (windowContext.value as Context?)?.let { Api30Calls.displayOf(it) }
        } else {
          null
        }
          ?: defaultDisplay.value as Display
        ).refreshRate.toDouble()
    val value2 = refreshRate
    value2.value = value
    return value2
  }

  val supportedRefreshRates: Lazy<Any?> = lazy(DisplayInitializer(this, 2))

  override val supportedRefreshRatesHz get() = supportedRefreshRates.value as List<Double>
}
