package handles;

/**
 * Marks an object handed back for a registration (such as a setting observer); whoever holds it
 * holds the registration.
 */
public interface Handle {
}
