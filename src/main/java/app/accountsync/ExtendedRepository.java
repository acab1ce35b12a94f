/*
 * Adds no members, so an implementer need only satisfy Repository.
 */
package app.accountsync;

public interface ExtendedRepository extends Repository {
}
