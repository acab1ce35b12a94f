package app.billing.sku

/*
 * Only the members app.screen.AppNavigator uses of app.billing.sku.LoaderConfig, whose first-commit file
 * app/billing/sku/LoaderConfig.java is still out (README). This file goes when that one comes in.
 */
class LoaderConfig
