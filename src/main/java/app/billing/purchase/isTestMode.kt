package app.billing.purchase

import app.flavor.BuildFlavor
import appconfig.AppFlavor
import org.koin.core.scope.Scope

/** Whether the app runs as its test build (the DI then serves the test billing client). */
fun isTestMode(scope: Scope): Boolean = AppFlavor.flavor.buildFlavor.isTestMode()

/** Whether this flavor is the test build. */
fun BuildFlavor.isTestMode(): Boolean = this == BuildFlavor.Test
