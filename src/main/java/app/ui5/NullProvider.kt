/*
 * Supplies null whenever invoked, serving as a default that provides no value.
 */
package app.ui5

internal object NullProvider : Function0<Any?> {
    override operator fun invoke(): Any? {
        return null
    }
}
