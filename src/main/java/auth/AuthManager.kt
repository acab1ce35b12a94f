package auth

/** The sign-in manager the first-run sign-in view model holds; it reads no member of it. */
interface AuthManager
