/*
 * Declares an empty final class; distinct instances are never equal to each other.
 */
package app.invite

class InviteTracker
