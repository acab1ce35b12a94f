package auth

/** The sign-in validator the first-run sign-in view model is handed; it reads no member of it. */
interface AuthValidator
