package app.debug

/**
 * ViewState for a footer setting.
 */
public data class FooterViewState(
    val messages: List<Any>,
) : SettingItemSpec() {
    /** The footer's lines, as the settings renderer reads them. */
    val items: List<Any> get() = messages
}
