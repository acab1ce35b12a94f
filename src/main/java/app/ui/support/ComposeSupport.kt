package app.ui.support

import app.content.id.IdParser
import app.content.id.Ids

/**
 * R8 merged an empty base class (that of the media-map states, `mediaimage.MediaMapBaseState` and
 * `mediaimage.Success`) with static helpers into one class; the helpers are its companion's.
 */
abstract class ComposeSupport {
    companion object {
        /**
         * Parses a comma-separated list of exported ids ("prefix::name" each, as IdParser reads them);
         * null when any entry does not parse. A blank string is an empty list.
         */
        @JvmStatic
        fun parseTypeList(text: String): Ids? =
            try {
                Ids(text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { IdParser.parse(it) })
            } catch (_: IllegalArgumentException) {
                null
            }
    }
}
