/*
 * Flow over a single StateFlow. Its collect wraps the caller's collector in a collector chosen by
 * kind, then starts collecting the source. Kinds 0, 1 and 14 to 24 use SwitchingCollector
 * variants, kind 2 a DispatchingFlowCollector, and kinds 6 to 13 ProfileMapper. Kinds 3 to 5 are
 * written out as lambdas. Kind 25 uses FlowTransformCollector mode 2, and any other value,
 * negatives included, uses mode 6.
 */
package app.purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import account.ProfileMapper;

import action.search.loader.SwitchingCollector;

import app.collapsingtoolbar.DispatchingFlowCollector;

import app.flow8.UnlockWallpaperContentResult;
import app.result2.ErrorResult;
import app.result2.SuccessResult;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import app.transform.FlowTransformCollector;

public final class KindSwitchFlow implements Flow {

    public final StateFlow source;
    /**
     * Selects the branch in collect. Values 0 to 25 have their own case, and all others fall to
     * the default.
     */
    public final int kind;

    public KindSwitchFlow(StateFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The switch reads the stored kind, so one instance behaves the same way on every collect.
        // Each call builds a fresh wrapper, so separate collectors never share one.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the mode given to the same SwitchingCollector
                // class, 17 and 18.
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 17);
                // The caller's continuation goes straight to source.collect. StateFlow.collect
                // never completes normally, so this call ends only on cancellation or an exception
                // thrown downstream.
                source.collect(switchingCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 18);
                source.collect(switchingCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Kind 2 uses the dispatching collector with mode 13; kinds 3 to 5 map or filter as its modes 14, 27 and 28 do.
            case 2:
                DispatchingFlowCollector dispatchingFlowCollector = new DispatchingFlowCollector(flowCollector, 13);
                source.collect(dispatchingFlowCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                // Maps each UnlockWallpaperContentResult to its entitlement state and forwards
                // null as null, so a null value reaches downstream without a cast.
                FlowCollector dispatchingFlowCollector2 = (value, cont) -> flowCollector.emit(value == null ? null : ((UnlockWallpaperContentResult) value).getEntitlementState(), cont);
                source.collect(dispatchingFlowCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                // Passes on only SuccessResult values. Anything else, including null, is dropped
                // and Unit is returned without emitting.
                FlowCollector dispatchingFlowCollector3 = (value, cont) -> value instanceof SuccessResult ? flowCollector.emit(value, cont) : Unit.INSTANCE;
                source.collect(dispatchingFlowCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                // Mirror of kind 4 for ErrorResult, so only error results reach the downstream
                // collector.
                FlowCollector dispatchingFlowCollector4 = (value, cont) -> value instanceof ErrorResult ? flowCollector.emit(value, cont) : Unit.INSTANCE;
                source.collect(dispatchingFlowCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                // Kinds 6 to 13 share ProfileMapper and differ only in its mode: 15, 17, 20, 21,
                // 23, 25 and 27 for kinds 6 to 12.
                ProfileMapper profileMapper = new ProfileMapper(flowCollector, 15);
                source.collect(profileMapper, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                ProfileMapper profileMapper2 = new ProfileMapper(flowCollector, 17);
                source.collect(profileMapper2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                ProfileMapper profileMapper3 = new ProfileMapper(flowCollector, 20);
                source.collect(profileMapper3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 9:
                ProfileMapper profileMapper4 = new ProfileMapper(flowCollector, 21);
                source.collect(profileMapper4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 10:
                ProfileMapper profileMapper5 = new ProfileMapper(flowCollector, 23);
                source.collect(profileMapper5, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 11:
                ProfileMapper profileMapper6 = new ProfileMapper(flowCollector, 25);
                source.collect(profileMapper6, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 12:
                ProfileMapper profileMapper7 = new ProfileMapper(flowCollector, 27);
                source.collect(profileMapper7, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 13:
                // Kind 13 uses mode 19, which breaks the rising order of the modes before it. Keep
                // this exact pairing when editing the cases.
                ProfileMapper profileMapper8 = new ProfileMapper(flowCollector, 19);
                source.collect(profileMapper8, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 14:
                // Kinds 14 to 24 use the app.flow9 SwitchingCollector with modes 0, 1, 3, 5, 8,
                // 18, 19, 20, 22, 24 and 28 in turn. It is a different class from the one used by
                // kinds 0 and 1, despite the shared name.
                app.flow9.SwitchingCollector switchingCollector3 = new app.flow9.SwitchingCollector(flowCollector, 0);
                source.collect(switchingCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 15:
                app.flow9.SwitchingCollector switchingCollector4 = new app.flow9.SwitchingCollector(flowCollector, 1);
                source.collect(switchingCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 16:
                app.flow9.SwitchingCollector switchingCollector5 = new app.flow9.SwitchingCollector(flowCollector, 3);
                source.collect(switchingCollector5, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 17:
                app.flow9.SwitchingCollector switchingCollector6 = new app.flow9.SwitchingCollector(flowCollector, 5);
                source.collect(switchingCollector6, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 18:
                app.flow9.SwitchingCollector switchingCollector7 = new app.flow9.SwitchingCollector(flowCollector, 8);
                source.collect(switchingCollector7, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 19:
                // From kind 19 on, the modes jump to 18 and above. The mode cannot be worked out
                // from the kind, so each case must be read as written.
                app.flow9.SwitchingCollector switchingCollector8 = new app.flow9.SwitchingCollector(flowCollector, 18);
                source.collect(switchingCollector8, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 20:
                app.flow9.SwitchingCollector switchingCollector9 = new app.flow9.SwitchingCollector(flowCollector, 19);
                source.collect(switchingCollector9, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 21:
                app.flow9.SwitchingCollector switchingCollector10 = new app.flow9.SwitchingCollector(flowCollector, 20);
                source.collect(switchingCollector10, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 22:
                app.flow9.SwitchingCollector switchingCollector11 = new app.flow9.SwitchingCollector(flowCollector, 22);
                source.collect(switchingCollector11, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 23:
                app.flow9.SwitchingCollector switchingCollector12 = new app.flow9.SwitchingCollector(flowCollector, 24);
                source.collect(switchingCollector12, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 24:
                app.flow9.SwitchingCollector switchingCollector13 = new app.flow9.SwitchingCollector(flowCollector, 28);
                source.collect(switchingCollector13, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 25:
                // Kind 25 is the last explicit case and uses FlowTransformCollector mode 2.
                FlowTransformCollector flowTransformCollector = new FlowTransformCollector(flowCollector, 2);
                source.collect(flowTransformCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                // Any kind above 25 or below 0 lands here with mode 6, so an unexpected kind gets
                // this transform rather than an error.
                FlowTransformCollector flowTransformCollector2 = new FlowTransformCollector(flowCollector, 6);
                source.collect(flowTransformCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
