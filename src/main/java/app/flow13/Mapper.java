package app.flow13;

/**
 * Repository with no members of its own.
 */
public final class Mapper implements Repository {

}
