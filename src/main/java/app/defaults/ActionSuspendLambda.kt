/*
 * Runs one of nine coroutine bodies chosen by kind, each a small state machine driven through
 * invokeSuspend. Callers use it as a three-argument function: invoke casts the arguments, builds a
 * fresh instance bound to the caller's continuation, copies the captured value across and starts
 * it at once, so the receiving instance only serves as a template. State that must survive a
 * suspension lives in label, first and second. The bodies cover an action wrapped in a flag, a
 * startup sequence that sends status events, a stream that emits each DownloadState, and steps
 * that transform or forward a value through owner.g.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.defaults

import app.download.DownloadCompleted
import app.download.DownloadState
import settings.DefaultPreferenceStore
import app.bucket.flow.NotBlankCheck
import settings.ReadyCheck
import app.bucket.flow.SettingsViewModel
import app.bucket.flow.StateMapper
import startup.Finished
import startup.InputBlank
import startup.Loaded
import startup.PreferencesNotReady
import startup.Ready
import startup.Started
import startup.StatusStore
import java.io.InputStream
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas merged into one class; kind selects which body runs.
class ActionSuspendLambda(arity: Int, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first step, then the number of the
     * suspension the body is waiting on; every kind throws IllegalStateException on a label it
     * does not expect.
     */
    var label: Int = 0
    /**
     * Holds the per-call argument on entry and, across a suspension, whatever the body needs after
     * resuming, such as the collector in kind 2 or the emitted record in kind 3; kinds 2, 4, 5 and
     * 7 clear it before their last suspension.
     */
    var first: Any? = null
    /**
     * Captured value such as the loading flag, the SettingsViewModel or the handler; for kinds 3,
     * 4 and 5 it is instead the second call argument.
     */
    var second: Any? = null

    /**
     * Builds the kind 8 template: target is kept as first and handler as second, and both are
     * carried into the instance that invoke creates.
     */
    constructor(target: a8.o_2, handler: E7.U_2, completion: Continuation<Any?>?) : this(3, completion, 8) {
        first = target
        second = handler
    }

    /**
     * Template for the other kinds; only second is set here, and invoke supplies first from its
     * own arguments.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : this(3, completion, kind) {
        second = captured
    }

    /**
     * Each branch copies this template into a new instance tied to continuation and returns
     * whatever its first step returns, either COROUTINE_SUSPENDED or the final result; the
     * template itself never runs a body, so one template can serve many calls.
     */
    override fun invoke(value: Any?, extra: Any?, continuation: Any?): Any? {
        when (kind) {
            2 -> {
                val collector = value as ij.j_2<Any?>
                (extra as Number).toLong()
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 2)
                created.first = collector
                created.second = second
                return created.invokeSuspend(Result.success(Unit))
            }
            0 -> {
                val guard = value as E7.f0_2
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 0)
                created.first = guard
                created.second = second
                return created.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val owner = value as oh.e_2
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 1)
                created.first = owner
                created.second = second
                return created.invokeSuspend(Result.success(Unit))
            }
            // Here the call argument replaces the captured second, so each call carries its own
            // DownloadState.
            3 -> {
                val collector = value as ij.j_2<Any?>
                val record = extra as DownloadState
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 3)
                created.first = collector
                created.second = record
                return created.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val owner = value as oh.e_2
                val context = extra as dh.b_2
                val i = 0 or 3
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 4)
                created.first = owner
                created.second = context
                return created.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val owner = value as oh.e_2
                val request = extra as dh.c_2
                val i = 3 xor 5
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 5)
                created.first = owner
                created.second = request
                return created.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val owner = value as oh.e_2
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 6)
                created.first = owner
                created.second = second
                return created.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val owner = value as oh.e_2
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 7)
                created.first = owner
                created.second = second
                return created.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Kinds other than 0 to 7 reuse the target stored in first by the kind 8
                // constructor instead of a call argument; value and extra are ignored.
                val form = second as E7.U_2
                val created = ActionSuspendLambda(3, continuation as Continuation<Any?>, 8)
                created.first = first
                created.second = form
                return created.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Results from a resumed call arrive in result; each body rethrows a failure through
     * getOrThrow before going on, so an exception from a suspended call surfaces at the point
     * where it was awaited.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            // Sets the flag to true, awaits scope.b and sets it back to false; if scope.b finishes
            // without suspending, the body falls straight through to the reset.
            0 -> {
                val loading = second as c8.V_2<Boolean>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as E7.f0_2
                        loading.setValue(true)
                        label = 1
                        if (scope.b(this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                loading.setValue(false)
                return Unit
            }
            // Awaits owner.f; a normal finish returns Unit, while a failure, whether thrown at
            // once or delivered on resume, is caught so the cleanup below runs before it is
            // rethrown.
            1 -> {
                val owner: oh.e_2
                val failure: Throwable
                if (label == 0) {
                    result.getOrThrow()
                    owner = first as oh.e_2
                    failure = try {
                        first = owner
                        label = 1
                        if (owner.f(this) == suspended) {
                            return suspended
                        }
                        return Unit
                    } catch (error: Throwable) {
                        error
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    owner = first as oh.e_2
                    failure = try {
                        result.getOrThrow()
                        return Unit
                    } catch (error: Throwable) {
                        error
                    }
                }
                // Reached only on failure: it calls g on owner.a, passes the result of looking up
                // eh.b_2.d through the monitor's a to A0.i_2.r, and then rethrows the original
                // error.
                val monitor = (second as Sg.d_2).I
                val definition = eh.b_2.d
                (owner.a as Tg.c_2).g()
                A0.i_2.r((monitor.a as mh.a_2).a(definition))
                throw failure
            }
            // Startup sequence with resume points 1 to 3 for three ij.q0_2.q waits and 4 for the
            // final emit; resumedAt records where the body re-entered, so the checks below skip
            // steps already done. For example, resuming with label 2 skips the preference step and
            // goes on with the blank-text check.
            2 -> {
                val source = second as SettingsViewModel
                val events = source.events
                val collector: ij.j_2<Any?>
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        result.getOrThrow()
                        collector = first as ij.j_2<Any?>
                        val holder = source.statusHolder as StatusStore
                        Objects.toString(holder.status.getValue())
                        first = collector
                        label = 1
                        if (ij.q0_2.q(holder.status, StateMapper(2, null), this) == suspended) {
                            return suspended
                        }
                    }
                    1, 2, 3 -> {
                        collector = first as ij.j_2<Any?>
                        result.getOrThrow()
                    }
                    4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs on a fresh start or after the status wait: sends PreferencesNotReady when
                // the ready flag reads false, then suspends on the repository's changes with a
                // ReadyCheck.
                if (resumedAt <= 1) {
                    val preferences = source.preferences as DefaultPreferenceStore
                    if (!((preferences.flags.ready as app.flow12.D0_2<*>).getValue() as Boolean)) {
                        events.send(PreferencesNotReady)
                    }
                    first = collector
                    label = 2
                    if (ij.q0_2.q(preferences.repository.changes(), ReadyCheck(2, null), this) == suspended) {
                        return suspended
                    }
                }
                // Sends InputBlank when cj.l_2.x0 reports the form text as blank, then suspends on
                // the text through ij.l0_2 with a NotBlankCheck.
                if (resumedAt <= 2) {
                    val form = source.form
                    if (cj.l_2.x0(form.text.getValue() as CharSequence)) {
                        events.send(InputBlank)
                    }
                    val text = form.text
                    first = collector
                    label = 3
                    if (ij.q0_2.q(ij.l0_2(text), NotBlankCheck(2, null), this) == suspended) {
                        return suspended
                    }
                }
                // Once every wait has finished, the four status events go out in this fixed order,
                // and only then is Unit emitted to the collector.
                events.send(Ready)
                events.send(Loaded)
                events.send(Started)
                events.send(Finished)
                first = null
                label = 4
                if (collector.emit(Unit, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            // Emits the DownloadState to the collector and keeps it in first, so it is still
            // available after resuming.
            3 -> {
                val record: DownloadState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = first as ij.j_2<Any?>
                        record = second as DownloadState
                        first = record
                        label = 1
                        if (collector.emit(record, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        record = first as DownloadState
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result is false only for a DownloadCompleted record and true for any other
                // state, and it is computed after the record has already been emitted.
                return record !is DownloadCompleted
            }
            // Looks up a pipeline function under Yg.d_2.b and ends with Unit when none is
            // registered; otherwise it builds a new configuration from the client, installs the
            // pipeline and hands the result to owner.g.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = first as oh.e_2
                        val context = second as dh.b_2
                        val pipeline = context.e().f().c().d(Yg.d_2.b) as Function3<Any?, Any?, Any?, Any?>? ?: return Unit
                        val installed = eh.b_2.a(context.f(), context.d(), z2.a_2.j0(context), pipeline)
                        val newClient = context.e()
                        val newConfig = ah.a_2(newClient.a_3)
                        newConfig.b = Tg.g_2(newConfig, newClient.f())
                        newConfig.c = ah.b_2(newConfig, installed, newClient.g())
                        val replaced = newConfig.g()
                        first = null
                        label = 1
                        if (owner.g(this, replaced) == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = first as oh.e_2
                        val request = second as dh.c_2
                        val key = request.a
                        val payload = request.b
                        // Only an io.ktor.utils.io.q_2 payload whose key.a is InputStream::class
                        // is wrapped; any other request returns Unit without calling owner.g.
                        if (payload !is io.ktor.utils.io.q_2 || key.a != InputStream::class) return Unit
                        val channel = payload
                        // The job stored under fj.B_2.b in the context of owner.a may be absent,
                        // since the lookup is cast to a nullable type before it goes into the
                        // wrapper.
                        val wrapped = (owner.a as Tg.c_2).d().get(fj.B_2.b) as fj.j0_2?
                        io.ktor.utils.io.jvm.javaio.e_2.a
                        val channelWrapper = io.ktor.utils.io.jvm.javaio.i_2(wrapped, channel)
                        val wrappedChannel = Yg.l_2(channelWrapper, owner)
                        val replaced = dh.c_2(key, wrappedChannel)
                        first = null
                        label = 1
                        if (owner.g(this, replaced) == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Creates a new job from the current session, links it to the job found under fj.B_2.b
            // in the captured context through invokeOnCompletion handlers in both directions, and
            // installs it as the session before awaiting owner.f.
            6 -> {
                val sessionJob: fj.v_2
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    val owner = first as oh.e_2
                    val session = (owner.a as ch.d_2).e
                    val job = fj.F0_2(session)
                    // The !! means a context with no job under fj.B_2.b throws
                    // NullPointerException before the session is replaced.
                    val child = (second as Sg.d_2).d.get(fj.B_2.b)!! as fj.j0_2
                    Yg.B_2.a
                    val registration = child.invokeOnCompletion(Q7.a_2(job, 14))
                    job.invokeOnCompletion(Vg.j_2(registration, 1))
                    sessionJob = job
                    try {
                        val internal = owner.a as ch.d_2
                        internal.e = job
                        first = job
                        label = 1
                        if (owner.f(this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    sessionJob = first as fj.v_2
                    try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // On failure the job receives M with an fj.x_2 carrying the error before the error
                // is rethrown; b0 is called on both paths, inside finally when failing.
                if (failure != null) {
                    try {
                        (sessionJob as fj.l0_2).M(fj.x_2(false, failure))
                        throw failure
                    } finally {
                        (sessionJob as fj.l0_2).b0()
                    }
                }
                (sessionJob as fj.l0_2).b0()
                return Unit
            }
            // Calls the captured Zg.g_2 with the call and owner.e(); a null result ends the body
            // without calling owner.g, and any other value is forwarded at resume point 2.
            7 -> {
                val owner: oh.e_2
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        owner = first as oh.e_2
                        val call = owner.a as ch.d_2
                        val completion = owner.e()
                        first = owner
                        label = 1
                        value = (second as Zg.g_2).a(call, completion, this)
                        if (value == suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        owner = first as oh.e_2
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (value == null) {
                    return Unit
                }
                first = null
                label = 2
                if (owner.g(this, value) == suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                // Runs the handler with the a field of the stored pair and returns Unit once it
                // completes, whether it suspended or not.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pair = first as a8.o_2
                        label = 1
                        if ((second as E7.U_2).invoke(pair.a, this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
