package images

import kotlinx.coroutines.flow.StateFlow

/** The flow of an image's current load configuration. */
typealias ImageState = StateFlow<*>
