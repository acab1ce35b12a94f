/*
 * Declares BillingApiConfig, a class with no members, built only through its no-argument
 * constructor.
 */
package app.billingapi

class BillingApiConfig
