package session

/** What the debug menu's account rows show before the account's values arrive. */
object SessionDefaults {
    fun placeholder(): String = ""
}
