package typography

/**
 * The app's named text styles a text view state is drawn with (the presets in
 * `app.fontsize.TextPresets` pick one each; the home tabs' labels are TabLabel).
 */
enum class TextStyle {
    Display,
    Headline,
    Subheading,
    SubheadingActive,
    Body,
    Caption,
    CallToAction,
    TabLabel,
}
