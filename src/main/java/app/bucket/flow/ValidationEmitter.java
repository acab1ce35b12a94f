/*
 * Start-up check run for each combined emission in SettingsViewModel.start: invoke unpacks the
 * network state, online flag and text input, drops the two numeric arguments, and runs a fresh
 * instance at once. invokeSuspend then either signals the navigator or launches LazyFactory events
 * on the session state for what is unmet; it never suspends and always yields Unit.
 */
package app.bucket.flow;

import app.flow.session.LazyFactory;
import app.flow.session.NetworkState;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

public final class ValidationEmitter extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public final SettingsViewModel events;
    public boolean isOnline;
    public NetworkState state;

    public String input;

    public ValidationEmitter(SettingsViewModel events, Continuation continuation) {
        super(6, continuation);
        this.events = events;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NetworkState currentState = state;
        boolean currentOnline = isOnline;
        String currentInput = input;
        Objects.toString(currentState);
        // A null state throws NullPointerException here, before any event is launched.
        boolean connected = currentState.isConnected();
        Unit unit = Unit.INSTANCE;
        SettingsViewModel sh = events;
        // Offline with any of the four stores still null sends only the navigator signal;
        // otherwise the checks below run in order and stop at the first failure: not online, then
        // blank input, then the stores.
        if (!connected && SettingsViewModel.hasMissingData(sh)) {
            sh.navigator.signal();
        } else {
            if (!currentOnline) {
                sh.events.launch(LazyFactory.First);
            } else if (StringsKt.isBlank(currentInput)) {
                sh.events.launch(LazyFactory.Second);
            } else {
                // Report every required value that is still missing
                if (sh.userStore.getValue() == null) {
                    // Each store is checked on its own, so one pass can launch several events; for
                    // example null userStore and formState launch Third and Sixth.
                    sh.events.launch(LazyFactory.Third);
                }
                if (sh.profileStore.getValue() == null) {
                    sh.events.launch(LazyFactory.Fourth);
                }
                if (sh.accountStore.getValue() == null) {
                    sh.events.launch(LazyFactory.Fifth);
                }
                if (sh.formState.getValue() == null) {
                    sh.events.launch(LazyFactory.Sixth);
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object state, Object connectivityIgnored, Object isOnline, Object input, Object validityIgnored, Object continuation) {
        NetworkState state2 = (NetworkState) state;
        // The second and fifth arguments must be Numbers or the cast throws ClassCastException;
        // their values are read and then ignored.
        long lastSyncIgnored = ((Number) connectivityIgnored).longValue();
        boolean isOnline2 = ((Boolean) isOnline).booleanValue();
        String input2 = (String) input;
        long validityIgnored2 = ((Number) validityIgnored).longValue();
        Continuation continuation2 = (Continuation) continuation;
        ValidationEmitter emitter = new ValidationEmitter(events, continuation2);
        emitter.state = state2;
        emitter.isOnline = isOnline2;
        emitter.input = input2;
        Unit unit = Unit.INSTANCE;
        emitter.invokeSuspend(unit);
        return unit;
    }
}
