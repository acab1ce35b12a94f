/*
 * Suspend six-argument function that folds five values into one readiness flag; the sixth argument
 * is the continuation. invoke casts the values in order to String, RemoteEndpoints,
 * NetworkContent, Map and Tree, so callers must pass them in that order. It stores them in a new
 * instance's fields and evaluates it at once, so each call works on its own copy and never
 * suspends.
 */
package app.bucket.flow;

import app.remote.session.RemoteEndpoints;

import app.model.Tree;

import app.network.model.NetworkContent;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

public final class ReadinessCheck extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public String apiKey;
    public RemoteEndpoints config;
    public NetworkContent user;
    public Map values;
    public Tree settings;

    public ReadinessCheck(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String key = apiKey;
        RemoteEndpoints cfg = config;
        NetworkContent u = user;
        Map extras = values;
        Tree settingsTree = settings;
        // True only when the key has a non-whitespace character and the other four values are all
        // non-null; for example key "k" with a null map gives false, and so does key " " with
        // everything else present.
        boolean ready = !StringsKt.isBlank(key)
                && !StringsKt.isBlank(key)
                && cfg != null
                && u != null
                && extras != null
                && settingsTree != null;
        return Boolean.valueOf(ready);
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d, Object e, Object continuation) {
        String key = (String) a;
        RemoteEndpoints cfg = (RemoteEndpoints) b;
        NetworkContent u = (NetworkContent) c;
        Map extras = (Map) d;
        Tree settingsTree = (Tree) e;
        Continuation continuation2 = (Continuation) continuation;
        ReadinessCheck check = new ReadinessCheck(continuation2);
        check.apiKey = key;
        check.config = cfg;
        check.user = u;
        check.values = (Map) extras;
        check.settings = settingsTree;
        return check.invokeSuspend(Unit.INSTANCE);
    }
}
