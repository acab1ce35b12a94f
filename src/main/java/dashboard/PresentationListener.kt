package dashboard

import app.ads.AdError

/**
 * The callbacks of one full-screen ad's presentation, under the compiled names
 * [ActionRunner] calls: [a] the ad is done (the manager's mode goes back to not set), [b] it failed
 * with an error, [c], [d] and [e] the presentation's other events, which the runners only pass on.
 */
interface PresentationListener {
    fun a()

    fun b(error: AdError)

    fun c()

    fun d()

    fun e()
}
