package app.signin

/** The type the DI (app.modules.ModuleLambda) binds the sign-in client as; no caller reads a member through it. */
interface SignInClient
