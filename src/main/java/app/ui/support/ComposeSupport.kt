package app.ui.support

import app.content.id.IdParser
import app.content.id.Ids

object ComposeSupport {
    /**
     * Parses a comma-separated list of exported ids ("prefix::name" each, as IdParser reads them);
     * null when any entry does not parse. A blank string is an empty list.
     */
    fun parseTypeList(text: String): Ids? =
        try {
            Ids(text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { IdParser.parse(it) })
        } catch (_: IllegalArgumentException) {
            null
        }
}
