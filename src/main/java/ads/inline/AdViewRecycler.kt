package ads.inline

/**
 * The host an AdConfig renders with. A HostContainer remembers the host that last used it
 * (HostContainer.owner); when another host takes the container over, the previous ad view is
 * handed back here.
 */
fun interface AdViewRecycler {
    fun recycle(view: ViewHost)
}
