package browser

/** Opens a web page for the user, in the in-app browser or the system one. */
interface Locale2 {
    fun open(url: String)
}
