/*
 * Declares RatingService, an empty class with only its default constructor.
 */
package app.rating

class RatingService
