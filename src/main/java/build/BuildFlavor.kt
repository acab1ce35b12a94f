package build

import apptype.AppType

/** The build's flavor, read by SingleDefinitions 2 from [app.modules.AppContainer.buildInfo]. */
class BuildFlavor(
    val appType: AppType,
)
