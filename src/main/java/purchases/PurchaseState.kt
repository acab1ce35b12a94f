package purchases

/** The purchase state the DI serves (`ServiceDefinition` kind 14); no file reads a member of it. */
class PurchaseState
