/*
 * Works the same way on a smaller scale: i from 0 to 2 picks one of three types from Koin through
 * the activity, and any other value yields ScreenState, which is an import alias of
 * share.ShareViewState.
 */
package app.di2

import telmeto.activity.SingleScreenActivity
import share.ShareViewState as ScreenState
import flow.TokenProvider
import app.ui.windowing.WindowMetricsProvider
import app.ui3.ActivityLifecycleObserver
import org.koin.android.ext.android.getKoin

// Resolves one dependency from the activity's scope, picked by the selector i.
class SingleScreenDependency(val activity:SingleScreenActivity,val i: Int) :Function0<Object> {
    override fun invoke(): Object = when(i){
        0-> activity.getKoin().get(TokenProvider::class, null, null)
        1-> activity.getKoin().get(ActivityLifecycleObserver::class, null, null)
        2-> activity.getKoin().get(WindowMetricsProvider::class, null, null)
        else-> activity.getKoin().get(ScreenState::class, null, null)
    }
}
