/*
 * Shows one screen chosen by the "arg" string extra, which ScreenArgumentParser turns into the id
 * handed to SingleScreenContentLambda. Its dependencies are lazy and built by
 * SingleScreenDependency from this activity and an index from 0 to 3. onCreate, onStart, onStop
 * and onDestroy each publish the matching state to the lifecycle observer, with lifecycleOwner as
 * the activity. Without a usable argument, the activity finishes before publishing Created or
 * setting content.
 */
package telmeto.activity

import app.di2.SingleScreenContentLambda
import app.di2.SingleScreenDependency
import app.ui3.ActivityLifecycleObserver
import activitylifecycle.LifecycleState
import app.ui3.UiControllerAndroid
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.compose.setContent
import app.settings7.Logger as ConfigValueReader
import app.settings7.d
import app.settings7.e
import app.navigation.ScreenArgumentParser
import ui.coerceProduction

class SingleScreenActivity : FragmentActivity() {

    companion object {
        val log = ConfigValueReader(6, "SingleScreenActivity", false)
    }

    @JvmField val appComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingleScreenDependency(this, 0))

    val lifecycleOwner = UiControllerAndroid(
        this,
    )

    val lifecycleRegistry = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingleScreenDependency(this, 1))
    private val settingsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingleScreenDependency(this, 2))
    @JvmField val shareState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingleScreenDependency(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent, missing extras, a missing "arg" or a null parse result all give a null
        // id.
        val id = intent
            ?.extras
            ?.getString("arg")
            ?.let {
                ScreenArgumentParser.parseScreenArgument(it)
            }

        if (id == null) {
            log.e { "NO ID SENT TO SINGLE IMAGE WINDOW" }
            // After finish() in onCreate, Android skips onStart and onStop but still calls
            // onDestroy, which publishes Destroyed without a prior Created.
            finish()
            return
        }

        MainActivity.log.d {
            "oncreate for ${this::class.simpleName} ($this)"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Created,
        )

        window.coerceProduction(
            production = false,
        )

        // The parsed id is bound into the content lambda once. There is no onNewIntent handling,
        // so a later intent doesn't change the screen shown.
        setContent(
            content = composableLambdaInstance(-1177359016, true, SingleScreenContentLambda(this, id)) as @Composable () -> Unit,
        )
    }

    override fun onStart() {
        super.onStart()
        log.d {
            "onstart for ${this::class.simpleName}"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Started,
        )
    }

    override fun onStop() {
        super.onStop()
        log.d {
            "onstop for ${this::class.simpleName}"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Stopped,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        log.d {
            "ondestroy for ${this::class.simpleName}"
        }

        (lifecycleRegistry.value as ActivityLifecycleObserver).publicPerformAction(
            activity = lifecycleOwner,
            state = LifecycleState.Destroyed,
        )
    }
}
