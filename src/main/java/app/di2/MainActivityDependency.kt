/*
 * Gives a no-argument function that, each time it is called, asks the Koin container reached
 * through the held activity for the one type chosen by i and returns that instance as Object.
 * Seventeen branches cover i from 0 to 15 plus a fallback.
 */
package app.di2

import account.AccountStore
import telmeto.activity.MainActivity
import app.auth.AnalyticsTracker
import app.bucket.flow.BucketFlow
import app.deeplink.CollectionHandler
import app.emit.UriImageLoader
import app.errors.Parser
import app.flow.session.ChannelHolder
import app.flow.session.SessionState
import app.image.ScreenViewModel
import mainui.NavViewModel
import app.permission.AndroidPermissionManager
import app.screen.ScreenPresenter
import app.signin.SignInHandler
import app.ui.windowing.WindowMetricsProvider
import app.ui3.ActivityLifecycleObserver
import org.koin.android.ext.android.getKoin
import theme.ThemeState

// Resolves one dependency from the activity's scope, picked by the selector i.
class MainActivityDependency(val activity:MainActivity,val i: Int) :Function0<Object> {
    /**
     * Every call repeats the lookup with no qualifier and no parameters. Koin throws when the type
     * has no definition, and whether calls share one object depends on how the type was declared.
     */
    override fun invoke(): Object = when(i){
        0-> activity.getKoin().get(AccountStore::class, null, null)
        1-> activity.getKoin().get(AnalyticsTracker::class, null, null)
        2-> activity.getKoin().get(Parser::class, null, null)
        3-> activity.getKoin().get(CollectionHandler::class, null, null)
        4-> activity.getKoin().get(NavViewModel::class, null, null)
        5-> activity.getKoin().get(SessionState::class, null, null)
        6-> activity.getKoin().get(BucketFlow::class, null, null)
        7-> activity.getKoin().get(ChannelHolder::class, null, null)
        8-> activity.getKoin().get(ScreenPresenter::class, null, null)
        // Selectors 9 and 12 resolve the same type, UriImageLoader.
        9-> activity.getKoin().get(UriImageLoader::class, null, null)
        10-> activity.getKoin().get(ActivityLifecycleObserver::class, null, null)
        11-> activity.getKoin().get(ScreenViewModel::class, null, null)
        12-> activity.getKoin().get(UriImageLoader::class, null, null)
        13-> activity.getKoin().get(ThemeState::class, null, null)
        14-> activity.getKoin().get(AndroidPermissionManager::class, null, null)
        // Any i other than 0 through 15, negative values included, falls through to SignInHandler.
        15-> activity.getKoin().get(WindowMetricsProvider::class, null, null)
        else-> activity.getKoin().get(SignInHandler::class, null, null)
    }
}
