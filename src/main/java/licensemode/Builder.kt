package licensemode

/** Whether the licence cache is the in-memory stub rather than a real cache (ModuleDefinition kind 2). */
interface Builder {
    fun useStub(): Boolean
}
