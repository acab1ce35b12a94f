package theme

/** The colours and styles a themed view state is drawn with. */
interface Theme
