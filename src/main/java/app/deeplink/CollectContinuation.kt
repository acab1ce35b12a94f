package app.deeplink

import app.flow14.ConfigFlowEmitter
import app.navigation.ConfigUpdate
import fj.CoroutineScope

private suspend fun CoroutineScope.collectInto(
    launcher: CollectionLauncher,
    sink: ConfigUpdate
) {
    // Each config value is forwarded to the sink through an emitter bound to this scope.
    launcher.config.toFlow().collect(
        ConfigFlowEmitter(sink, launcher, this, 9)
    )
}
