/*
 * An empty final class with no fields, methods or constructor parameters.
 */
package app.invite

class InviteRewards
