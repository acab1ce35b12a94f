/*
 * Signals a navigation source by emitting Unit to its collector; the screen value itself is not
 * sent.
 */
package app.navigation2

import app.navigation.NavRoute as Route
import java.util.Objects

class RootScreenEmitter(
    private val screen: Route,
    private val source: NavSource,
) {
    suspend fun emit() {
        Objects.toString(screen)
        source.collector.emit(Unit)
    }
}
