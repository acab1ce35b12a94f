package app.filter

/*
 * Values ScreenArgumentRegistry hands out by kind: kind 23 a PluginSet of ContentPlugin.FilterFactory
 * and RenderLibrary.InProcess.Local.Provider, kind 24 the ReleaseMode screen-filter updates in order.
 * Nothing else in the tree names these types or reads a member of them.
 */

/** The plugins of one set, in the order given. */
class PluginSet(val plugins: List<Any>)

sealed interface ContentPlugin {
    data object FilterFactory : ContentPlugin
}

sealed interface RenderLibrary {
    sealed interface InProcess : RenderLibrary {
        sealed interface Local : InProcess {
            data object Provider : Local
        }
    }
}

/** The updates a screen filter takes: the screen, its title, language, sort, colour, tags and type. */
sealed interface ReleaseMode {
    data object UpdateScreenFilter : ReleaseMode
    data object UpdateTitleScreenFilter : ReleaseMode
    data object UpdateLanguageScreenFilter : ReleaseMode
    data object UpdateSortScreenFilter : ReleaseMode
    data object UpdateColorScreenFilter : ReleaseMode
    data object UpdateTagsScreenFilter : ReleaseMode
    data object UpdateTypeScreenFilter : ReleaseMode
}
