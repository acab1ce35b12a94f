/*
 * Filter entry. @JvmOverloads gives Java callers a constructor without selected, which defaults to
 * false.
 */
package app.home.onboarding

data class HomeFilter @JvmOverloads constructor(
    val key: String,
    val label: String?,
    val selected: Boolean = false,
)
