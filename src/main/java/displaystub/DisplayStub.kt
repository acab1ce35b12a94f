package displaystub

/** The display stub the DI builds (ModuleDefinition kind 6), holding the kind it is built with; nothing reads a member of it. */
class DisplayStub(val kind: Int)
