package v4

/**
 * A feature switch known by its remote-config key.
 */
interface Feature {
    val key: String
}
