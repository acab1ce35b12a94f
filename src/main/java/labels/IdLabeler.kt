package labels

/**
 * Labels an id in the entitlements summary's lists: kinds 13 (purchased) and 14 (unlocked) both
 * write the id as it prints.
 */
class IdLabeler(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(id: Any?): CharSequence = id.toString()
}
