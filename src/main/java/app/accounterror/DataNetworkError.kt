package app.accounterror

import account.AccountError

/** The account's data could not be reached over the network. */
class DataNetworkError(cause: Exception? = null) : AccountError("Account Error: Data network", cause)
