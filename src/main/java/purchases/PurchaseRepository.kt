package purchases

/** The purchase repository the DI hands to the home repository (SingleDefinitions 0). */
class PurchaseRepository
