/*
 * Merges two nullable lists into one for AccountDataRepositoryCombined. Each of the seven indices,
 * 0 to 6, runs the same rule, so the index only tells instances apart. invoke copies the two lists
 * into a fresh instance and calls its invokeSuspend with Unit, which returns the chosen list
 * directly instead of suspending. owner.isUsingFallback() is checked on every merge, so switching
 * it changes the very next result. The result is always one of the two input objects, never a copy
 * or a concatenation.
 */
package app.accountsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

/**
 * As a raw Function3, callers pass two lists and a continuation and receive the merged list typed
 * as Object.
 */
public final class ListMergeFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AccountDataRepositoryCombined owner;
    /**
     * Fixed per instance; invoke hands it on to the fresh instance, and any value outside 0 to 5
     * becomes 6 there.
     */
    public final int index;
    /**
     * First input, kept unless it is null or empty.
     */
    public List left;
    /**
     * Second input, used only to replace a left list that is null or empty.
     */
    public List right;

    public ListMergeFunction(AccountDataRepositoryCombined owner, Continuation completion, int index) {
        // Arity 3 matches Function3: two lists plus the continuation.
        super(3, completion);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object primary, Object secondary, Object continuation) {
        int caseIndex = this.index;
        // These casts throw ClassCastException for arguments that are not lists; null passes
        // through and is handled in invokeSuspend.
        List primaryList = (List) primary;
        List secondaryList = (List) secondary;
        Continuation completion = (Continuation) continuation;
        // Every branch builds a new instance instead of setting this one's fields, so the receiver
        // can be invoked again and again without one call's lists leaking into another.
        switch (caseIndex) {
            case 0: {
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 0);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 1);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 2);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 3);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 4);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 5);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Any index not matched above, including a negative one, is mapped to 6 here.
                ListMergeFunction merge = new ListMergeFunction(owner, completion, 6);
                merge.left = primaryList;
                merge.right = secondaryList;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // Keeps the primary list; the secondary list is taken only when fallback is off and the primary is null or empty.
    @Override
    public final Object invokeSuspend(Object result) {
        // All branches below are identical, so the switch picks a branch but never a different
        // outcome.
        switch (this.index) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure result; invoke always supplies Unit, so the direct path does
                // not throw.
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                // With fallback on, remote stays null, and left is returned as it is, even when it
                // is null or empty.
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                // A null left short-circuits before isEmpty, so a null input never throws here.
                Collection localCollection = (Collection) local;
                // Example: left is empty, right is [x, y] and fallback is off. Left cannot be used
                // and right is non-empty, so [x, y] is returned.
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    // An empty right never replaces left: left null with right empty returns null,
                    // and left empty with right empty returns the empty left.
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                // The input object itself is returned, so a caller that changes the result also
                // changes the source list.
                return local;
            }
            // Index 1 yields exactly what index 0 yields for the same inputs and fallback state.
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                Collection localCollection = (Collection) local;
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                return local;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                Collection localCollection = (Collection) local;
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                return local;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                Collection localCollection = (Collection) local;
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                return local;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                Collection localCollection = (Collection) local;
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                return local;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                Collection localCollection = (Collection) local;
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                return local;
            }
            // Reached for index 6 and for any other out-of-range index passed to the public
            // constructor.
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List local = left;
                List remote = null;
                if (!owner.isUsingFallback()) {
                    remote = right;
                }
                Collection localCollection = (Collection) local;
                if (localCollection == null || localCollection.isEmpty()) {
                    Collection remoteCollection = (Collection) remote;
                    if (remoteCollection != null && !remoteCollection.isEmpty()) {
                        local = remote;
                    }
                }
                return local;
            }
        }
    }
}
