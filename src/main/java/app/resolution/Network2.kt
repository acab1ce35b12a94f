package app.resolution

import app.rewardad.video.CacheStore
import app.strings.DefaultLanguageHolder
import app.strings.LanguageSource
import app.strings.StringSource
import app.strings.TranslationData
import app.feed.render.quote
import app.ui.state.StringFormatter
import app.ui.util.Formatter

class Network2(
    private val remoteSource: LanguageSource,
    private val appInfo: AppInfo,
    cacheStore: CacheStore
) : StringSource(), DisplayOptions {

    val followLabels: LocalizedMessageFunction
    val dotLabels: ResolutionFormatter
    val singularLabels: ResolutionFormatter
    val pluralLabels: ResolutionFormatter
    val switchLabels: LocalizedMessageFunction
    val errorLabels: LocalizedMessageFunction

    init {
        // The kind numbers select each message: for LocalizedMessageFunction 0 is follow, 1
        // remaining-artists, 2 error.
        followLabels = LocalizedMessageFunction(this, 0)
        dotLabels = ResolutionFormatter(this, 0)
        singularLabels = ResolutionFormatter(this, 1)
        pluralLabels = ResolutionFormatter(this, 2)
        switchLabels = LocalizedMessageFunction(this, 1)
        errorLabels = LocalizedMessageFunction(this, 2)
    }

    /** The app's environment (its platform and the current year), as the settings' rows read it. */
    val environment: AppInfo get() = appInfo

    fun dotPrefixed(text: String): String {
        return StringFormatter.concat(lookup("dotCharacter"), " ", text)
    }

    // Falls back to the key itself when no translation exists.
    fun lookup(key: String): String {
        // Only a DefaultLanguageHolder works here; any other LanguageSource, or a non-String
        // translation value, makes the cast throw.
        return ((remoteSource as DefaultLanguageHolder).deferredValue.value as TranslationData)
            .translations[key] as String? ?: key.also { it.quote() }
    }

    /** The translation of [key] (the key itself when there is none), as the item factories read it. */
    fun getString(key: String): String = lookup(key)

    fun closeLabel(): String = lookup("close")

    /** The text that shares a wallpaper of [collectionName] by [artistName] at [link]. */
    fun shareWallpaperCopyWithArtistName(collectionName: String, artistName: String, link: String): String =
        Formatter.format(lookup("shareWallpaperCopyWithArtistName"), collectionName, artistName, link)

    /** The text that shares a wallpaper of [collectionName] at [link]. */
    fun shareWallpaperCopy(collectionName: String, link: String): String =
        Formatter.format(lookup("shareWallpaperCopy"), collectionName, link)

    fun panelsPlusLabel(): String = lookup("panelsPlus")

    fun formatPlusPrice(localizedPrice: String): String {
        return Formatter.format(lookup("plusPricePerMonth"), localizedPrice)
    }

    /**
     * The second placeholder gets the translated on or off word, not the Boolean itself.
     */
    fun switchDescription(name: String, enabled: Boolean): String {
        return Formatter.format(
            lookup("switchContentDescription"), name,
            if (enabled) lookup("on") else lookup("off")
        )
    }

    /** The translation of [key], as the wallpaper screen's state factories read it ([getString]). */
    fun get(key: String): String = lookup(key)

    /** The translation of [key], as the home view model reads its tab labels ([getString]). */
    fun resolve(key: String): String = lookup(key)
}
