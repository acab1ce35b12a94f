package app.flow3

/**
 * The type the bottom-sheet provider registry is handed out as. No caller reads a member of it
 * yet; the parts that do add those members here.
 */
interface ConfigValueReader
