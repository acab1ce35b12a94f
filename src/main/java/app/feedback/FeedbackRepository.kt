/*
 * Declares FeedbackRepository, a class with no members, so instances hold no state.
 */
package app.feedback

class FeedbackRepository
