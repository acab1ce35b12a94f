/*
 * An empty final class; it is not open, so nothing extends it.
 */
package app.invite

class InviteLinks
