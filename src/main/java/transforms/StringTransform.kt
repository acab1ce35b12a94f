package transforms

/**
 * Converter for a text setting, built in read/write pairs (7 and 8, 9 and 10, 11 and 12). Both
 * sides give the value's text, so a value written and read back comes out the same; the read
 * side (odd kinds) leaves a stored String as it is.
 */
class StringTransform(val kind: Int) : (Any) -> Any? {

    override fun invoke(value: Any): Any? =
        when (kind) {
            7, 9, 11 -> value as? String ?: value.toString()
            else -> value.toString()
        }
}
