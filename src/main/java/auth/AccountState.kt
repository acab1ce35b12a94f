package auth

/** The signed-in account as the account screen shows it: its [name] and [email] (null: not known). */
data class AccountState(val name: String?, val email: String?)
