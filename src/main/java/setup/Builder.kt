package setup

/** The setup switch ModuleDefinitions kind 3 reads: whether onboarding [isEnabled]. */
interface Builder {
    fun isEnabled(): Boolean
}
