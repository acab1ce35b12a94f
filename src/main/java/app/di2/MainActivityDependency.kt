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
import app.navigation2.NavigationRouter
import app.permission.AndroidPermissionManager
import app.screen.ScreenPresenter
import app.signin.SignInHandler
import app.token.TokenProvider
import app.ui.windowing.WindowMetricsProvider
import app.ui3.ActivityLifecycleObserver
import scope.ScopeLookup
import theme.ThemeState

// Resolves one dependency from the activity's scope, picked by the selector i.
class MainActivityDependency(val activity:MainActivity,val i: Int) :Function0<Object> {
    /**
     * Any selector outside 0 to 15, including negative values, falls to the else branch and
     * resolves SignInHandler. Callers that pass 16 get the same result as those passing 99. Each
     * number is fixed to one type, so renumbering or inserting a branch silently changes what
     * existing callers receive.
     */
    override fun invoke(): Object = when(i){
        // The scope is looked up again on every invoke rather than held, so each call reads
        // whatever scope the activity has at that moment. Both null arguments are passed the same
        // way in every branch.
        0-> ScopeLookup.scopeOf(activity).get(null, AccountStore::class, null)
        1-> ScopeLookup.scopeOf(activity).get(null, AnalyticsTracker::class, null)
        2-> ScopeLookup.scopeOf(activity).get(null, Parser::class, null)
        3-> ScopeLookup.scopeOf(activity).get(null, CollectionHandler::class, null)
        4-> ScopeLookup.scopeOf(activity).get(null, NavigationRouter::class, null)
        5-> ScopeLookup.scopeOf(activity).get(null, SessionState::class, null)
        6-> ScopeLookup.scopeOf(activity).get(null, BucketFlow::class, null)
        7-> ScopeLookup.scopeOf(activity).get(null, ChannelHolder::class, null)
        8-> ScopeLookup.scopeOf(activity).get(null, ScreenPresenter::class, null)
        9-> ScopeLookup.scopeOf(activity).get(null, TokenProvider::class, null)
        10-> ScopeLookup.scopeOf(activity).get(null, ActivityLifecycleObserver::class, null)
        11-> ScopeLookup.scopeOf(activity).get(null, ScreenViewModel::class, null)
        12-> ScopeLookup.scopeOf(activity).get(null, UriImageLoader::class, null)
        13-> ScopeLookup.scopeOf(activity).get(null, ThemeState::class, null)
        14-> ScopeLookup.scopeOf(activity).get(null, AndroidPermissionManager::class, null)
        15-> ScopeLookup.scopeOf(activity).get(null, WindowMetricsProvider::class, null)
        else-> ScopeLookup.scopeOf(activity).get(null, SignInHandler::class, null)
    }
}
