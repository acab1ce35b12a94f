package app.render2

/** The type the DI (app.modules.ModuleLambda) binds the proto writer factory as; no caller reads a member through it. */
interface ProtoWriterFactory
