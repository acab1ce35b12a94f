package reporting

/** Resolved by ModuleDefinition kind 28, which binds the object already bound under this class; nothing reads a member of it. */
class ReportingServiceImpl
