/*
 * StoryRepository is final and has no members, so it cannot be subclassed or configured.
 */
package app.story

class StoryRepository
