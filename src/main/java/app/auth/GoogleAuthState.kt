/*
 * Wraps Google sign-in auth data as the payload of a successful result.
 */
package app.auth

import app.googleauth.GoogleAuthData

data class Google(val googleAuthData: GoogleAuthData)
