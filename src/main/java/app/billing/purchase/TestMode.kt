package app.billing.purchase

import app.flavor.BuildFlavor

/** Whether [flavor] is the test build. */
fun isTestMode(flavor: BuildFlavor): Boolean = flavor == BuildFlavor.Test
