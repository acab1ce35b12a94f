package flowcombine

import app.content.id.Id
import app.signin2.LoadingState
import app.signin2.SuccessState
import image.ImageViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import licensing.LicenseStateType
import onboarding.SignUpStep
import theme.Theme

/**
 * Combines [flows] (latest value of each) and emits what the transform picked by [kind] makes of
 * them, with [receiver] as its extra input.
 *
 * Kind 9 (the licence repository's per-id licence): the flows are, in order, the app's licence
 * state type, the owned ids, the granted ids, the entitlement ids, the bought pack ids and the
 * redeemed coupon ids; [receiver] is the content id. The id is [LicenseStateType.Active] when the
 * app's licence is active or one of the id lists holds it, else [LicenseStateType.Pending] when the
 * app's licence is pending, else [LicenseStateType.Inactive] (locked).
 *
 * Kind 8 (the first-run `app.signin2.SignInViewModel`'s state; [receiver] is the view model): the
 * flows are, in order, the app state (the theme), the sign-up step, the licence, the rewarded ad,
 * the purchase, the user, the login, the profile, the subscription, the refreshing flag and the
 * sign-in status. It is [LoadingState] until the app state has a theme, then [SuccessState] in that
 * theme showing the step's screen, over the empty background.
 */
class FlowCombiner(val kind: Int, val flows: Array<Flow<*>>, val receiver: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList()) { values -> transform(values) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private fun transform(values: Array<Any?>): Any? = when (kind) {
        9 -> {
            val id = receiver as Id
            val state = values[0] as LicenseStateType
            val licensed = (1..5).any { index -> id in (values[index] as List<Id>) }
            when {
                state == LicenseStateType.Active || licensed -> LicenseStateType.Active
                state == LicenseStateType.Pending -> LicenseStateType.Pending
                else -> LicenseStateType.Inactive
            }
        }
        8 -> {
            val theme = values[0] as Theme?
            if (theme == null) LoadingState else SuccessState(theme, ImageViewState.EMPTY, values[1] as SignUpStep)
        }
        else -> throw IllegalArgumentException("FlowCombiner kind $kind is not written")
    }
}
