package app.debug

/**
 * ViewState for a footer setting.
 */
public data class FooterViewState(
    val messages: List<Any>,
) : SettingItemSpec()
