/*
 * Declares AccountValidator, a class with no fields, methods or constructor parameters.
 */
package app.account

class AccountValidator
