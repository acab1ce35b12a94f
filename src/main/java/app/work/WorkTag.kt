/*
 * Holds a tag string together with an optional name.
 */
package app.work

class WorkTag(
    @JvmField val tag: String,
    @JvmField val name: String?
) {
}
