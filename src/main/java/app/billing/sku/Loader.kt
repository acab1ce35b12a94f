package app.billing.sku

/**
 * A source of SKUs over the network; [LoaderAdapter] is the one the app builds (the DI hands it
 * out under the name `SkuSource`, this same type). Callers use it only as a type.
 */
interface Loader
