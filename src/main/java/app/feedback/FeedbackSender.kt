/*
 * Declares FeedbackSender, a class with no fields, methods or constructor parameters.
 */
package app.feedback

class FeedbackSender
