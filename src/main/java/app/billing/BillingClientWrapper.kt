package app.billing

/** The billing client wrapper served by the DI (DependencyProvider 24). */
interface BillingClientWrapper
