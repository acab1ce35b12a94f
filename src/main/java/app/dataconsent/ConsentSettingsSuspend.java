/*
 * Five-argument transform handed to combine. Each call receives the latest item list, three
 * Boolean flags and a completion, makes a fresh instance holding the list and runs it at once.
 * Running it builds the data-consent settings screen from the view model's repository and the
 * preferences' state flows, and returns the screen without suspending.
 */
package app.dataconsent;

import kotlin.jvm.functions.Function5;

import app.accountsync.Repository;

import app.feed.render.FeedDefaults;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConsentSettingsSuspend extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    /**
     * Set on the fresh instance that invoke creates, before invokeSuspend runs.
     */
    public List list;
    public final DataConsentViewModel this$0;

    public ConsentSettingsSuspend(DataConsentViewModel dataconsentviewmodel, Continuation continuation) {
        super(5, continuation);
        this.this$0 = dataconsentviewmodel;
    }

    @Override
    public final Object invoke(Object items, Object flag1, Object flag2, Object flag3, Object completion) {
        // The casts require a List and three Booleans; the flag values are unboxed and then
        // dropped.
        List list = (List) items;
        ((Boolean) flag1).booleanValue();
        ((Boolean) flag2).booleanValue();
        ((Boolean) flag3).booleanValue();
        // A new instance per call keeps each combine emission's list and completion separate.
        ConsentSettingsSuspend suspend = new ConsentSettingsSuspend(this.this$0, (Continuation) completion);
        suspend.list = list;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingltons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);

        List list = this.list;
        DataConsentViewModel viewModel = this.this$0;
        Repository preferences = viewModel.preferences;
        StateFlow secondaryState = preferences.getSecondaryState();
        StateFlow onLoadingState = preferences.getLoadingFlow();
        StateFlow primaryState = preferences.getPrimaryState();
        // A new MutableStateFlow starting at false is made on every run, so no flag state carries
        // over between emissions.
        MutableStateFlow setting4 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        FeedDefaults feed2 = FeedDefaults.INSTANCE;
        // These are the same arguments the view model uses for its initial settings value.
        return viewModel.dataConsentRepository.buildSettingsScreen(secondaryState, onLoadingState, primaryState, setting4, false, feed2);
    }
}
