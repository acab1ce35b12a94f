package purchases

/** The billing client the DI serves in test mode in place of the store's (SingleDefinitions3 kind 22). */
interface TestBillingClient : BillingClient
