/*
 * A Flow over one SettingsFlow whose collect wraps the downstream collector in a wrapper picked by
 * kind, then collects the source into it. Kinds 0, 1 and 2 give SwitchingCollector variants 10, 11
 * and 12; kind 3 gives FlowTransformCollector variant 16, and any other kind gives variant 17.
 */
package app.lookup;

import action.search.loader.SwitchingCollector;

import app.settings.SettingsFlow;
import app.transform.FlowTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class RouterFlow implements Flow {
    /**
     * Fixed per instance; ProfileSyncManager builds kinds 0, 1 and 2.
     */
    public final int kind;
    public final SettingsFlow source;

    public RouterFlow(SettingsFlow settingsFlow, int kind) {
        this.kind = kind;
        this.source = settingsFlow;
    }

    @Override // app.flow12.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A new wrapper is built on each collect call, so separate collectors never share
                // one.
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 10);
                Object obj = this.source.collect(switchingCollector, continuation);
                // COROUTINE_SUSPENDED is passed up so the caller suspends too; any other return
                // means collection ended, and it is reported as Unit.
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 11);
                Object obj2 = this.source.collect(switchingCollector2, continuation);
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            case 2:
                SwitchingCollector switchingCollector3 = new SwitchingCollector(flowCollector, 12);
                Object obj3 = this.source.collect(switchingCollector3, continuation);
                return obj3 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : Unit.INSTANCE;
            case 3:
                FlowTransformCollector flowTransformCollector = new FlowTransformCollector(flowCollector, 16);
                Object obj4 = this.source.collect(flowTransformCollector, continuation);
                return obj4 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj4 : Unit.INSTANCE;
            // Example: kind 7 lands here and gets variant 17, as does any negative kind.
            default:
                FlowTransformCollector flowTransformCollector2 = new FlowTransformCollector(flowCollector, 17);
                Object obj5 = this.source.collect(flowTransformCollector2, continuation);
                return obj5 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj5 : Unit.INSTANCE;
        }
    }
}
