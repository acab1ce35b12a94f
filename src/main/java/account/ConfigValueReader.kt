package account

/**
 * The value UserStateMapper receives from the account flow it is collected over; the mapper only
 * turns it into a string (its toString()), reading no member.
 */
interface ConfigValueReader
