package app.builder

/**
 * The request builder the DI builds with no arguments (CoreSingleDefinitions kind 7) and serves
 * as the [Builder] (kind 6, through its builder provider) that `tracking.Sync` is handed; no member
 * of it is called.
 */
class BuilderImpl : Builder
