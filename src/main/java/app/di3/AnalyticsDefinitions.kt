package app.di3

import analytics.events.FirebaseEventLogger
import analytics.events.ListEventLogger
import android.content.Context
import app.analytics.AppEventLogger
import app.flow.ManagerFlow
import app.metrics.ProcessAnalytics
import app.metrics.ProcessSender
import app.metrics.SharedAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (8 kinds); the last kind is also the one any other kind falls to.
 */
class AnalyticsDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        11 -> AppEventLogger()
        12 -> ListEventLogger()
        13 -> SharedAnalytics()
        14 -> ManagerFlow()
        15 -> ProcessAnalytics()
        16 -> ProcessSender()
        17 -> FirebaseEventLogger(scope.get<Context>(Context::class, null))
        else -> ManagerFlow()
    }
}
