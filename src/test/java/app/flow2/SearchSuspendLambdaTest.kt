/*
 * Checks that SearchSuspendLambda(3, null, 2), used as a transformLatest block over a navigator,
 * emits that navigator's ready state. The navigator is built on a NavigationStoreImpl whose ready
 * flag is set to true before the navigator is created.
 */
package app.flow2

import app.navigation2.AppNavigatorConfigDefault
import consent.ConsentManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import navigation.ActivityHost
import navigation.NavigationStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.rootNavigator

@RunWith(RobolectricTestRunner::class)
class SearchSuspendLambdaTest {
    @Test
    fun modeTwoFollowsTheNavigatorsReadyState() = runBlocking {
        // With Unconfined, work launched by the store and the navigator starts on the test thread.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), scope)
        store.ready.value = true
        val navigator = rootNavigator(store, ConsentManagerImpl(), scope)

        // first takes the single value the transform emits and then cancels the upstream.
        assertEquals(true, flowOf<Any?>(navigator).transformLatest(SearchSuspendLambda(3, null, 2)).first())
    }
}
