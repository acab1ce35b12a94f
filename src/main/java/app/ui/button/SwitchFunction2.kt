/*
 * A two-argument function object whose behaviour is picked by kind, with captured holding whatever
 * that branch needs. Kind 0 adds a border element to a Modifier. Kind 1 is one step of a fold over
 * coroutine context elements that counts matches against the entries in captured's map b. Kind 2
 * forwards the second argument to captured. Every other kind puts a string pair into the captured
 * map.
 */
package app.ui.button

import C7.w_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier
import fj.q_2
import fj.v0_2
import app.flow12.D0_2
import jj.E_2
import kj.u_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import v8.Q_2

class SwitchFunction2(
    private val captured: Any,
    private val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(arg0: Any, arg1: Any): Any =
        when (kind) {
            0 -> {
                // The width and brush come from fields a and b of the second argument, and the
                // shape comes from captured.
                val arg0 = arg0 as Modifier
                val arg1 = arg1 as w_2
                arg0.then(
                    BorderModifierNodeElement(
                        width = arg1.a,
                        brush = arg1.b,
                        shape = captured as Q_2,
                    )
                )
            }
            1 -> {
                // arg0 is the running count, and arg1 is the element being folded in.
                val arg0 = arg0 as Int
                val arg1 = arg1 as CoroutineContext.Element
                val key1 = arg1.key
                val key2 = (captured as E_2).b[key1]
                // For the Job key, the element does not have to be the stored job itself. It
                // passes if walking up from it through u_2 instances reaches that job.
                if (key1 == Job.Key) {
                    val collectJob = key2 as Job?
                    // Walks up through scope coroutines until the collecting job or a plain job is reached.
                    var ancestor = arg1 as Job?
                    while (ancestor != null && ancestor !== collectJob && ancestor is u_2) {
                        // Each step moves to the parent read from v0_2.b. A missing entry gives
                        // null, which ends the walk.
                        ancestor = (v0_2.b.get(ancestor) as q_2?)?.parent
                    }
                    // Throws IllegalStateException whenever the walk stops at a different job than
                    // the stored one. This includes a plain job met while the stored job is null.
                    if (ancestor !== collectJob) error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $ancestor, expected child of $key2.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )

                    // A null stored job passes with a null ancestor but leaves the count
                    // unchanged. For example, count 2 with stored job J and element J gives 3.
                    if (collectJob != null) arg0 + 1 else arg0
                } else {
                    // Any other element must be the exact stored instance. For example, count 1
                    // with a different instance gives Int.MIN_VALUE, and later matches only add 1
                    // to that, so the total stays far below any real count.
                    if (arg1 === key2) arg0 + 1 else Int.MIN_VALUE
                }
            }
            2 -> {
                arg0 as String
                (captured as D0_2).k(null, arg1)
                Unit
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here. Both arguments must be strings, and
                // a repeated key overwrites its earlier value.
                val arg0 = arg0 as String
                val arg1 = arg1 as String
                (captured as LinkedHashMap<String, String>).put(arg0, arg1)
                Unit
            }
        }
}
