package app.keys2;

/**
 * The store a definition is kept in; DEFAULT is the one shared store (AppContainer.defaultKey).
 */
public enum SessionStore {
    DEFAULT
}
