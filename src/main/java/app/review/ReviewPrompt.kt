/*
 * Declares ReviewPrompt, a class with no members, state or constructor parameters.
 */
package app.review

class ReviewPrompt
