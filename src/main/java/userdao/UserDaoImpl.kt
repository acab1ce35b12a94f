package userdao

/** The [UserDao] the DI builds (ModuleDefinition kind 0). */
class UserDaoImpl : UserDao
