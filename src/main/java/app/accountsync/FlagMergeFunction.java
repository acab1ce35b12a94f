/*
 * Merges a nullable local Boolean with a remote boolean into one Boolean for
 * AccountDataRepositoryCombined. Index 0 falls back to the primary config flag, and any other
 * index falls back to the secondary one. invoke builds a fresh instance that carries the two
 * inputs and runs its invokeSuspend at once. That call returns the value directly and never
 * suspends.
 */
package app.accountsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class FlagMergeFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AccountDataRepositoryCombined owner;
    /**
     * Index 0 selects the primary default, and every other value behaves like 1.
     */
    public final int index;
    public Boolean flag;
    public boolean flagValue;

    public FlagMergeFunction(AccountDataRepositoryCombined owner, Continuation completion, int index) {
        super(3, completion);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object primary, Object secondaryFlag, Object continuation) {
        int caseIndex = this.index;
        Boolean primaryFlag = (Boolean) primary;
        // Unboxing throws NullPointerException if the second argument is null; the first argument
        // may be null.
        boolean secondaryValue = (Boolean) secondaryFlag;
        Continuation completion = (Continuation) continuation;
        switch (caseIndex) {
            case 0: {
                // A new instance per call leaves this receiver's flag fields untouched, so each
                // merge works on its own pair of values.
                FlagMergeFunction merge = new FlagMergeFunction(owner, completion, 0);
                merge.flag = primaryFlag;
                merge.flagValue = secondaryValue;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                FlagMergeFunction merge = new FlagMergeFunction(owner, completion, 1);
                merge.flag = primaryFlag;
                merge.flagValue = secondaryValue;
                return merge.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // The secondary value wins when fallback is off; otherwise the primary value, then the configured default.
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure; invoke passes Unit, so this path does
                // not throw.
                ResultKt.throwOnFailure(result);
                Boolean local = flag;
                boolean remote = flagValue;
                Boolean override = null;
                // Fallback is read on every merge. Example: fallback off, local true, remote false
                // gives false. Fallback on, local null gives owner.config.isPrimaryEnabled().
                if (!owner.isUsingFallback()) {
                    override = Boolean.valueOf(remote);
                }
                // With fallback off, override is never null, so the local value and the config
                // default are reached only when fallback is on.
                return override != null ? override.booleanValue() : local != null ? local.booleanValue() : owner.config.isPrimaryEnabled();
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Boolean local = flag;
                boolean remote = flagValue;
                Boolean override = null;
                // Same precedence as index 0; only the default at the end differs and reads
                // isSecondaryEnabled.
                if (!owner.isUsingFallback()) {
                    override = Boolean.valueOf(remote);
                }
                return override != null ? override.booleanValue() : local != null ? local.booleanValue() : owner.config.isSecondaryEnabled();
            }
        }
    }
}
