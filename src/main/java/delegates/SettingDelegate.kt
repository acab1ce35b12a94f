package delegates

/** How a settings-backed cache reads and writes its values (ModuleDefinition kinds 2, 13, 19, 24); nothing reads a member of it. */
interface SettingDelegate
