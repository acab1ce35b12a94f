/*
 * Declares a memberless final class whose instances carry no data at all.
 */
package app.invite

class InviteRepository
