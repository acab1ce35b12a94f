package delegates

/** A [SettingDelegate] that keeps its values in memory only (the licence cache stub's, ModuleDefinition kind 2). */
class InMemorySettingDelegate : SettingDelegate
