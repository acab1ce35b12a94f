package template

/**
 * A URL with `{name}` placeholders. [put] sets a placeholder's value; [format] fills in every
 * placeholder that has one, URL-encoded, and leaves the others as they stand.
 */
class UrlTemplate(private val template: String) {
    private val values = LinkedHashMap<String, String>()

    fun put(name: String, value: String): UrlTemplate {
        values[name] = value
        return this
    }

    fun format(): CharSequence {
        val out = StringBuilder(template.length)
        var i = 0
        while (i < template.length) {
            val open = template.indexOf('{', i)
            val close = if (open < 0) -1 else template.indexOf('}', open + 1)
            if (open < 0 || close < 0) {
                out.append(template, i, template.length)
                break
            }
            out.append(template, i, open)
            val name = template.substring(open + 1, close)
            val value = values[name]
            if (value == null) {
                out.append(template, open, close + 1)
            } else {
                out.append(java.net.URLEncoder.encode(value, "UTF-8"))
            }
            i = close + 1
        }
        return out
    }
}
