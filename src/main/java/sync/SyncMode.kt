package sync

/** Whether sync is on for the build's flavour (ModuleDefinition kind 4). */
enum class SyncMode {
    ENABLED,
    DISABLED,
}
