package transforms

/**
 * Converter for a text setting, built in read/write pairs (7 and 8, 9 and 10, 11 and 12). Both
 * sides give the value's text (a String is its own text), so a value written and read back comes
 * out the same.
 */
class StringTransform(val kind: Int) : (Any) -> Any? {

    override fun invoke(value: Any): Any? = value.toString()
}
