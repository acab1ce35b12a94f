/*
 * Checks that argument routes put their value into the path placeholder, so folder/{id} with f1
 * gives folder/f1. Also checks that FixedShapeProvider returns no animation for all four enter and
 * exit transitions.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ArgumentRoutesTest {
    @Test
    fun argumentRoutesFillTheirPathSegment() {
        assertEquals("folder/{id}", FolderRoute.FOLDER.route)
        // argumentRoute is nullable; the !! fails the test if a route has none.
        assertEquals("folder/f1", FolderRoute.FOLDER.argumentRoute!!("f1"))
        assertEquals("settings/x", SettingsRoute.SETTINGS.argumentRoute!!("x"))
        // The error route has two fixed segments before its value.
        assertEquals("error/network/7", ErrorNetwork.route.argumentRoute!!("7"))
    }

    @Test
    fun fixedTransitionsAreNone() {
        val provider = FixedShapeProvider()
        // A dynamic proxy supplies a transition scope in which every method returns null. The
        // transitions must therefore give None without reading anything from the scope.
        val scope = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnimatedContentTransitionScope::class.java),
        ) { _, _, _ -> null }
        assertSame(EnterTransition.None, provider.enterTransition().invoke(scope))
        assertSame(EnterTransition.None, provider.popEnterTransition().invoke(scope))
        assertSame(ExitTransition.None, provider.exitTransition().invoke(scope))
        assertSame(ExitTransition.None, provider.popExitTransition().invoke(scope))
    }
}
