/*
 * Suspend action run on each Boolean from the visibility flow in PurchaseViewModel. invoke unboxes
 * the value, creates a new instance through create holding it in visible, and runs invokeSuspend
 * at once. A true value resets the view model's error flow to null, and false leaves it unchanged.
 */
package app.purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RefreshOnVisibleHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean visible;
    public final PurchaseViewModel viewModel;

    public RefreshOnVisibleHandler(PurchaseViewModel purchaseViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = purchaseViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefreshOnVisibleHandler refreshOnVisibleHandler = new RefreshOnVisibleHandler(viewModel, continuation);
        // Unboxing throws NullPointerException on null, so the upstream flow must not emit null.
        // CombinedFlow's Boolean expression never produces null.
        refreshOnVisibleHandler.visible = ((Boolean) obj).booleanValue();
        return refreshOnVisibleHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        RefreshOnVisibleHandler refreshOnVisibleHandler = (RefreshOnVisibleHandler) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshOnVisibleHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.visible) {
            this.viewModel.error.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
