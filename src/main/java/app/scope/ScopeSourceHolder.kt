package app.scope

/** The ScopeSourceHolder the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class ScopeSourceHolder(val scopeSource1: ScopeSource, val scopeSource2: ScopeSource)
