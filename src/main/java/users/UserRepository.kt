package users

/** The user repository the content repository is handed (ModuleDefinition kinds 23 and 26); nothing reads a member of it. */
interface UserRepository
