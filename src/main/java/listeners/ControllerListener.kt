package listeners

import app.ads.AdError

/**
 * Receives an ad controller's lifecycle: start, pause, resume, stop, and an [AdError] when the ad
 * fails.
 */
interface ControllerListener {
    fun onStart()

    fun onError(error: AdError)

    fun onPause()

    fun onResume()

    fun onStop()
}
