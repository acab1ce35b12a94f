/*
 * Checks that the view-model factory, given a collection argument, builds a collection repository
 * whose state is the served collection with that id and label.
 */
package app.collection.viewstate

import app.content.id.CollectionId
import app.navigation.CollectionRepositoryArgument
import app.viewmodel2.ViewModelFactoryCommon
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionRepositoryArgumentTest {
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /** The factory builds the collection view model for an argument's collection, whose state is the served one. */
    @Test
    fun theFactoryBuiltViewModelHoldsTheArgumentsServedCollection() = runBlocking {
        // Starts the served app and returns its Koin container for lookups.
        val koin = app.start()
        val id = CollectionId("c~artistone~night")

        val viewModel = koin.get<ViewModelFactoryCommon>().create(CollectionRepository::class, CollectionRepositoryArgument(id)) { null } as CollectionRepository
        // Earlier states may lack the wallpapers, so the test waits up to ten seconds for a state
        // that has them.
        val state = withTimeout(10_000) { viewModel.stateFlow.first { it?.wallpapers.orEmpty().isNotEmpty() } }!!
        assertEquals(id, state.id)
        assertEquals("Night", state.label)
    }
}
