package appicon

/**
 * The launcher icons the app can take, in the order of their launcher aliases (the debug menu's
 * icon switch maps each ordinal to its alias; Citrus is the main activity's own icon).
 */
enum class AppIcon {
    Celebration,
    Citrus,
    Ivory,
    Midnight,
    PlusStandardDark,
    PlusStandardLight,
    PlusUnlimitedDark,
    PlusUnlimitedLight,
    Slate,
}
