/*
 * Identifies a piece of work by its spec id plus a generation number, so two ids are equal only
 * when both fields match.
 */
package app.work

class WorkGenerationalId(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkGenerationalId) return false

        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = workSpecId.hashCode()
        // Standard 31-multiplier combination, so equal ids always hash equally.
        result = 31 * result + generation
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=$workSpecId, generation=$generation)"
    }
}
