package app.state

/** Whether something is still loading or ready to be read. */
enum class LoadState { Loading, Ready }
