/*
 * TagRepository is stateless, and two separate instances never compare equal to each other.
 */
package app.tags

class TagRepository
