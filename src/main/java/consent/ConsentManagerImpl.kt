package consent

import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the user's consent: null until it is known, then whether it was given. */
class ConsentManagerImpl : ConsentManager {
    val state = MutableStateFlow<Boolean?>(null)
}
