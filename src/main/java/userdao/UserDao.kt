package userdao

/** The user store the user repository is handed (ModuleDefinition kind 27); nothing reads a member of it. */
interface UserDao
