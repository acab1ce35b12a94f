package app.artist

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.content.connections.ConnectionType
import app.navigation.ConfigUpdate
import app.navigation.ConnectionsScreenArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.QuietScreenPresenter
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused

/**
 * Builds a ScreenComposer with only the presenter, layout metrics, config and strings real, and
 * checks how a stat item shows its count and where its click navigates.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenComposerTest {

    @Test
    fun aStatWithoutACountShowsTheDashAndOpensItsConnectionsScreen() {
        val strings = defaultStrings(ApplicationProvider.getApplicationContext<Context>())
        // Every ConfigUpdate the presenter is asked to navigate to, in order.
        val opened = mutableListOf<ConfigUpdate>()
        val presenter = object : QuietScreenPresenter() {
            override fun navigate(configUpdate: ConfigUpdate) {
                opened.add(configUpdate)
            }
        }
        // Every dependency except the presenter and the scope is unused, so the test fails if
        // building or clicking the stat touches another one.
        val registry = ScreenRegistry(
            presenter, unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), CoroutineScope(Dispatchers.Unconfined),
        )
        val composer = ScreenComposer(
            unused(), registry, unused(), defaultLayoutMetrics(), Config(), unused(), unused(), unused(), unused(),
            unused(), unused(), strings, unused(), unused(), unused(), unused(), unused(),
        )

        // A null count is the case that shows the dash.
        val stat = composer.buildStatItem(ConnectionType.Favorites, "Favorites", null)
        stat.onClick.invoke()

        // Without a count, the item shows the string stored under "dashCharacter".
        assertEquals(strings.getString("dashCharacter"), stat.count)
        // A count of 12 is shown as the text "12".
        assertEquals("12", composer.buildStatItem(ConnectionType.Favorites, "Favorites", 12).count)
        // Only the first stat was clicked, so exactly one Favorites connections argument was
        // navigated to.
        assertEquals(listOf(ConnectionsScreenArgument(ConnectionType.Favorites)), opened)
    }
}
