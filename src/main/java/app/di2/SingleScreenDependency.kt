package app.di2

import telmeto.activity.SingleScreenActivity
import app.ui.state.ScreenState
import app.token.TokenProvider
import app.ui.windowing.WindowMetricsProvider
import app.ui3.ActivityLifecycleObserver
import scope.ScopeLookup

// Resolves one dependency from the activity's scope, picked by the selector i.
class SingleScreenDependency(val activity:SingleScreenActivity,val i: Int) :Function0<Object> {
    /**
     * Selectors 0 to 2 pick fixed types. Every other value, negative ones too, falls through to
     * ScreenState. Renumbering branches changes what existing callers get.
     */
    override fun invoke(): Object = when(i){
        0-> ScopeLookup.scopeOf(activity).get(null, TokenProvider::class, null)
        1-> ScopeLookup.scopeOf(activity).get(null, ActivityLifecycleObserver::class, null)
        2-> ScopeLookup.scopeOf(activity).get(null, WindowMetricsProvider::class, null)
        else-> ScopeLookup.scopeOf(activity).get(null, ScreenState::class, null)
    }
}
