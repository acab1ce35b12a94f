package typography

/**
 * The app's named text styles a text view state is drawn with (the create functions of
 * `app/fontsize/TextPresets.kt` pick one each; the home tabs' labels are TabLabel). The account
 * and home screens name it `app.fontsize.TextPresets`.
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
