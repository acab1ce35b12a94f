package app.billing

/** The billing store the DI serves (SingleDefinition 3, app.billing.sku.LoaderModel); no member of it is called. */
interface Store
