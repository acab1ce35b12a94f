package groups

import androidx.compose.runtime.Composer

/**
 * The error a composable `when` throws when its subject matches no branch, in the compiled form the
 * playback content lambdas call: the branch's replace group is opened and closed under [key] first,
 * so the composition's groups stay balanced.
 */
object GroupErrors {
    @JvmStatic
    fun unmatchedBranch(key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
