package theme

/** The theme choices a user can pick between; [ThemeOverview] maps each to its option. */
enum class ThemeSlot { System, Light, Dark }
