package app.condition

/**
 * When a settings item carries its licence decoration: WHEN_ON only while the licence is active,
 * UNLESS_OFF whenever there is one (active or pending).
 */
enum class ItemCondition {
    WHEN_ON,
    UNLESS_OFF,
}
