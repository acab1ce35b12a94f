/*
 * Declares BillingRepository, a class with no members, built only through its no-argument
 * constructor.
 */
package app.billing

class BillingRepository
