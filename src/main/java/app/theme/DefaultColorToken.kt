package app.theme

/**
 * The tint an item gets when it asks for none of its own (the registry's default for its icons):
 * resolved, the colour content is drawn with where it is shown.
 */
data object DefaultColorToken : ColorToken
