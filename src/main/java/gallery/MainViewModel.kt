package gallery

import app.bucket.viewmodel.ScopedViewModel
import app.home.HomeViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The main screen (the graph's screen 28, registered under `MainRoute`, opened with no argument):
 * its state is the app's home, the session's one [HomeViewModel]'s state.
 */
class MainViewModel(home: HomeViewModel) : ScopedViewModel() {

    val state: StateFlow<*> = home.getUiState()
}
