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

        /**
         * One page of the artist screen's collapsing toolbar: its [header] (the artist toolbar)
         * over its [content] (the tabs), in [scope] of the scaffold [slot] (`ScaffoldContentLambda`
         * kind 2), in compiled form. Nothing in the tree says what the page draws, so it lays out an
         * empty box by [modifier].
         */
        @JvmStatic
        internal fun renderPageItem(
            scope: me.onebone.toolbar.CollapsingToolbarScope,
            render: app.render.Render,
            header: app.artist2.ArtistToolbarViewState,
            content: app.tabs.TabsState,
            slot: me.onebone.toolbar.CollapsingToolbarScaffoldState,
            modifier: androidx.compose.ui.Modifier,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            app.playback.ComposeBridges.box(modifier, composer, 0)
        }
    }
}
