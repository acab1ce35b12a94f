/*
 * Declares QualitySelector, an empty class with no members or state.
 */
package app.quality

class QualitySelector
