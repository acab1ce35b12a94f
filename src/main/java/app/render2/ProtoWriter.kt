package app.render2

/** The type the DI (app.modules.ModuleLambda) binds the proto writer as; no caller reads a member through it. */
interface ProtoWriter
