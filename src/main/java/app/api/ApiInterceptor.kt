/*
 * Declares ApiInterceptor, a class with no state, members or constructor parameters.
 */
package app.api

class ApiInterceptor
