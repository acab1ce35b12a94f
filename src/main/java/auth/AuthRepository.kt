package auth

/** The sign-in repository the first-run sign-in view model holds; it reads no member of it. */
interface AuthRepository
