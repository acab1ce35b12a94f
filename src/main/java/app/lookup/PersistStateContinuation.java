/*
 * Suspend lambda that ProfileSyncManager runs for each value its pipeline produces. A non-null
 * Tree is encoded to JSON with Tree.json and set as the value of the SyncEngine's state flow,
 * while a null Tree writes nothing. invoke creates a fresh copy bound to the same manager and runs
 * it at once, so it never suspends.
 */
package app.lookup;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.Tree;
import sync.SyncEngine;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class PersistStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Tree handed to create; it may be null, and a null value is skipped.
     */
    public Object value;
    public final ProfileSyncManager syncManager;

    public PersistStateContinuation(ProfileSyncManager profileSyncManager, Continuation continuation) {
        super(2, continuation);
        this.syncManager = profileSyncManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PersistStateContinuation persistStateContinuation = new PersistStateContinuation(this.syncManager, continuation);
        persistStateContinuation.value = obj;
        return persistStateContinuation;
    }

    @Override // Lh.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Tree throws ClassCastException at this cast.
        PersistStateContinuation persistStateContinuation = (PersistStateContinuation) create((Tree) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        persistStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Tree tree = (Tree) this.value;
        if (tree != null) {
            SyncEngine syncEngine = this.syncManager.preferences;
            String json = Tree.json.encodeToString(Tree.Companion.serializer(), tree);
            // getState() must really return a MutableStateFlow, or this cast fails.
            MutableStateFlow stateFlow = (MutableStateFlow) syncEngine.getState();
            // Throws NullPointerException before setValue if getState() returned null.
            stateFlow.getClass();
            // An unconditional write of the new JSON.
            stateFlow.setValue(json);
        }
        return Unit.INSTANCE;
    }
}
