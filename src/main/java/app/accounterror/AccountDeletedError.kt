package app.accounterror

import account.AccountError

/** The signed-in account no longer exists on the server. */
class AccountDeletedError(cause: Exception? = null) : AccountError("Account Error: Account deleted", cause)
