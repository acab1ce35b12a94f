/*
 * Declares UserEndpoint, a memberless class built through Kotlin's default no-argument
 * constructor.
 */
package app.endpoint

class UserEndpoint
