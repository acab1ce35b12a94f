package userdata

/** The user data source the DI picks by feature switch (ModuleDefinition kind 7); nothing reads a member of it. */
interface UserDataSource
