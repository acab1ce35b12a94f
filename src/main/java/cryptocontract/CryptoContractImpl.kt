package cryptocontract

/** Resolved by ModuleDefinition's last kind, which binds the object already bound under this class; nothing reads a member of it. */
class CryptoContractImpl
