package consent

/** Holds the user's consent. */
interface ConsentManager
