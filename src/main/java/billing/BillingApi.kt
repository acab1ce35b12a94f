package billing

/** The billing backend the app talks to (the RevenueCat client in debug builds, a stub otherwise). */
interface BillingApi
