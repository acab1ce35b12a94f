package contentcache

/** The content cache the content repository is handed (ModuleDefinition kind 23); nothing reads a member of it. */
interface ContentCache
