package apptype

/** The kind of build; SingleDefinitions 2 syncs only in the App build (no other kind is named). */
enum class AppType { App }
