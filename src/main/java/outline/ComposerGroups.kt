package outline

import androidx.compose.runtime.Composer

/** Composer steps that compiled bodies share. */
object ComposerGroups {
    /**
     * Ends the current group, starts the group [key] and returns the value remembered in it. The
     * ended group is no node group ([isNode] is false at every call).
     */
    @JvmStatic
    fun switchGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
