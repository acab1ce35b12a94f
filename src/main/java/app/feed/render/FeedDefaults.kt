package app.feed.render

import app.navigation.IndexScreenArgument
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import consent.ConsentManagerImpl
import org.koin.core.context.GlobalContext

/**
 * The data-consent screen's continue: once the data consent is given, the app goes on to the index
 * (the screen the root navigator starts at with consent given) in place of the screen shown, as the
 * navigator opens its start screen; without consent the click leaves the user where they are.
 */
object FeedDefaults : Action {
    override fun invoke() {
        val navigator = GlobalContext.get().get<ScreenPresenter>() as AppNavigator
        if ((navigator.consentManager as ConsentManagerImpl).state.value == true) {
            navigator.dispatchScreen(IndexScreenArgument.INSTANCE, true)
        }
    }
}
