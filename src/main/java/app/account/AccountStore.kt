/*
 * Declares AccountStore, a class with no state, members or constructor parameters.
 */
package app.account

class AccountStore
