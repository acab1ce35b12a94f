package app.ads

/** The ad state's holder the DI builds (SingleDefinitionFactory2 kind 14); nothing reads a member of it. */
class AdStateHolder
