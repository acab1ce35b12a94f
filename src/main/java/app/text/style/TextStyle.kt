package app.text.style

/** The type style a text is set in (the text and typography builders pick one each). */
enum class TextStyle {
    Body,
    Headline,
    Title,
    Link,
    Button,
    ScreenTitle,
    SectionTitle,
    SectionHeader,
}
