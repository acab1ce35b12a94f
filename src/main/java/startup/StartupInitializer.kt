package startup

import app.account.AccountSource
import app.provider.LazyProvider

/** The start-up initializer the DI builds (SingleDefinitions3 kind 12) from its three lazy services and the account source. */
class StartupInitializer(
    val scopeProvider: LazyProvider,
    val accountSource: AccountSource,
    val permissionCenter: LazyProvider,
    val warmUpService: LazyProvider,
)
