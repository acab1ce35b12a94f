/*
 * Wraps a list of AdItemFactory objects, and @JvmField exposes it as a plain Java field.
 */
package app.ads.inline2

data class InlineAdItemFactories(
    @JvmField val factories: List<out AdItemFactory>
)
