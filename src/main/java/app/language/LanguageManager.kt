/*
 * An empty final class holding no state and offering no methods.
 */
package app.language

class LanguageManager
