package theme

/** The theme choices a user can pick between; `ThemeState`'s overview (kind 24 of `action.search.loader.LambdaDispatcher`) maps each to its option. */
enum class ThemeSlot { System, Light, Dark }
