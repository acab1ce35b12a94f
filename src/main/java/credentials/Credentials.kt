package credentials

import app.auth.Google

/**
 * What an account is signed in or re-signed with: the provider's data as the account store takes
 * it.
 */
data class Credentials(val google: Google)
