package app.account

/** The account header's state: [SignedIn] or [SignedOut]. */
sealed class AccountState
