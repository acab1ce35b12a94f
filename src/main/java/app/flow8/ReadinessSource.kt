package app.flow8

import kotlinx.coroutines.flow.Flow

/** Tells when the app is ready for the artist screen's startup work (ArtistScreenDependencies.readiness). */
fun interface ReadinessSource {
    fun readyState(): Flow<Boolean>
}
