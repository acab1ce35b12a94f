package navigation

/**
 * The activity the navigator acts through. Work that needs the activity goes through [actions]:
 * it runs at once while one is attached and otherwise waits, in order, until one is.
 */
class ActivityHost {
    val actions = Actions()

    class Actions {
        private val pending = ArrayDeque<(HostActivity) -> Unit>()
        private var activity: HostActivity? = null

        fun enqueue(action: (HostActivity) -> Unit) {
            val current = activity
            if (current != null) action(current) else pending.addLast(action)
        }

        fun attach(activity: HostActivity?) {
            this.activity = activity
            while (activity != null && pending.isNotEmpty()) {
                pending.removeFirst()(activity)
            }
        }
    }
}
