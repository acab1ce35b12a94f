package receipt

/** The receipt cache as the DI builds it (ModuleDefinitions kind 18). */
class ReceiptCache
