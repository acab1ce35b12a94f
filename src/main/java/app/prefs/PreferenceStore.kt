/*
 * Declares an empty class, distinct from app.identity.PreferenceStore that ProfileRepository
 * takes.
 */
package app.prefs

class PreferenceStore
