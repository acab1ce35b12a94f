/*
 * Declares BillingFlowLauncher, a class with no members, built only through its no-argument
 * constructor.
 */
package app.billingflow

class BillingFlowLauncher
