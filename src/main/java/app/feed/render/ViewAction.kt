package app.feed.render

/** A screen action: what the screen hands it is mapped by [mapper] and passed to [callback]. */
class ViewAction(
    private val callback: (Any?) -> Unit,
    private val mapper: (Any?) -> Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(mapper(value))
    }
}
