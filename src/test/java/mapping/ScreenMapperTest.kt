/*
 * Checks that ScreenMapper maps an error argument to its route template and subscription
 * management to the paywall route template, with placeholders left unfilled.
 */
package mapping

import app.navigation.ErrorScreenArgument
import app.navigation.ManageSubscriptionScreenArgument
import app.reward.error.PurchaseFailed
import navigation.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenMapperTest {
    @Test
    fun anErrorArgumentOpensItsErrorsRouteAndSubscriptionManagementThePaywall() {
        // The failure reason "declined" does not appear; the route keeps {id} literally.
        assertEquals(NavigationTarget("error/purchase/{id}"), ScreenMapper.toScreen(ErrorScreenArgument(PurchaseFailed("declined"))))
        assertEquals(NavigationTarget("paywall/{argument}"), ScreenMapper.toScreen(ManageSubscriptionScreenArgument.INSTANCE))
    }
}
