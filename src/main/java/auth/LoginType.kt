package auth

/** How a profile's user signed in, stored in the profile as its [value]. */
interface LoginType {
    val value: String
}
