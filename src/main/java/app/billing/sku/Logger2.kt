package app.billing.sku

/** The billing logger served by the DI (DependencyProvider 6). */
interface Logger2
