/*
 * Declares AuthClient, a class with no members, built only through its no-argument constructor.
 */
package app.auth

class AuthClient
