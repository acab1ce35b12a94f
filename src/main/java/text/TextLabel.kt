package text

/** A label text with its style, as a tab shows it: [app.fontsize.TextDescriber] under IndexTabSpec's name. */
typealias TextLabel = app.fontsize.TextDescriber
