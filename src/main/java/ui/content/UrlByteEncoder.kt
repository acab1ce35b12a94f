/*
 * A one-argument function with two modes. Mode 0 looks up a ContentItem by index and returns its
 * primary or fallback value, chosen by spaceAsPlus. Mode 1 appends one byte to a StringBuilder in
 * URL form.
 */
package ui.content

import url.UrlSafe

class UrlByteEncoder private constructor(
    val mode: Int,
    val spaceAsPlus: Boolean,
    target: Any
): (Any?) -> Any {
    val target = target

    constructor(output: StringBuilder, spaceAsPlus: Boolean) : this(
        1,
        spaceAsPlus,
        output
    )

    constructor(spaceAsPlus: Boolean, list: List<*>) : this(
        0,
        spaceAsPlus,
        list
    )

    override  fun invoke(o: Any?): Any {

        when (mode) {
            0 -> {
                // The index must fall inside the list, or the lookup throws.
                val b = (o as Number).toInt()
                val remapped = (target as List<ContentItem>)[b]
                return if (spaceAsPlus) remapped.primary else remapped.fallback
            }
            else -> {
                val b = (o as Number).toByte()
                // A byte in either UrlSafe set is appended as its own character. If it is in
                // neither set and is a space with spaceAsPlus on, it becomes '+'. Any other byte
                // is appended through UrlSafe.encode.
                if (UrlSafe.unreserved.contains(b) || UrlSafe.safe.contains(b)) {
                    (this.target as StringBuilder).append(b.toInt().toChar())
                } else if (this.spaceAsPlus && b == ' '.code.toByte()) {
                    (this.target as StringBuilder).append('+')
                } else {
                    (this.target as StringBuilder).append(UrlSafe.encode(b))
                }
                return Unit
            }
        }
    }
}
