/*
 * Checks TrackingRepository's state, a list whose second entry pairs content category specs with
 * flags and whose third entry pairs each feature with whether it is picked. Setting refresh to a
 * list that contains a feature marks that feature. reset clears every mark.
 */
package app.flow2

import app.content.id.CategoryType
import app.content.id.ContentCategorySpec
import app.di.LazyContextHolder
import app.flow8.StateHolder
import app.pkginfo.AccountManager
import app.resolution.AppInfo
import app.resolution.Network2
import app.resolution.SessionStore
import app.rewardad.video.CacheStore
import app.strings.DefaultLanguageHolder
import app.timer.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackingRepositoryTest {
    @Test
    fun pickedArtistIsFlaggedInTheStateAndResetClearsIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val appInfo = AppInfo(AccountManager(context), object : SessionStore {}, ApiClient(LazyContextHolder(context)))
        val sink = AppRepository(Network2(DefaultLanguageHolder(), appInfo, object : CacheStore {}))
        val scope = CoroutineScope(Dispatchers.Default)
        // The empty PagingLoaderKt and ViewLifecycle objects rely on the interfaces' default
        // members.
        val repository = TrackingRepository(object : PagingLoaderKt {}, sink, object : ViewLifecycle {}, StateHolder(null), scope)
        // Index 2 of features is the Pattern category, in the order the AppRepository test
        // asserts.
        val pattern = sink.features[2]

        repository.refresh.value = listOf(pattern)
        // The wait skips states until the list has three entries and at least one feature is
        // flagged true.
        val picked = withTimeout(5000) { repository.state.first { (it as List<*>).size == 3 && (it[2] as List<*>).any { p -> (p as Pair<*, *>).second == true } } } as List<*>
        // Every feature is paired with a flag that is true only for the pattern, so only index 2
        // is true.
        assertEquals(sink.features.map { it to (it == pattern) }, picked[2])
        // The second entry is checked to list Collection then Singles, both with false.
        assertEquals(listOf(CategoryType.Collection to false, CategoryType.Singles to false), (picked[1] as List<*>).map { val (spec, on) = it as Pair<*, *>; (spec as ContentCategorySpec).contentCategory to on })

        repository.reset()
        // After reset, the wait lasts until no feature is flagged.
        withTimeout(5000) { repository.state.first { ((it as List<*>)[2] as List<*>).none { p -> (p as Pair<*, *>).second == true } } }
        scope.cancel()
    }
}
