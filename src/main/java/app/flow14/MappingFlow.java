/*
 * A Flow that routes collection through a ConfigFlowEmitter: collecting it wraps the downstream
 * collector, the store and the source param in a new emitter, then collects upstream into that
 * emitter. The kind field, fixed at construction, picks which ConfigParam subtype source is cast
 * to and which integer the emitter receives, so one class serves five params. The upstream result
 * decides whether collect finishes with Unit or suspends.
 */
package app.flow14;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.remoteconfig.AppShutdownAlwaysShowBlockingScreenParam;
import app.remoteconfig.AppUpdateMinimumAllowedAppVersionParam;
import app.remoteconfig.AccountGoogleSignInEnabledParam;
import app.remoteconfig.ConfigParam;
import app.remoteconfig.TestingParam;
import app.remoteconfig.UuidParam;

public final class MappingFlow implements Flow
{
    public final int kind;
    public final Flow upstream;
    public final FlowPipelineBuilder store;
    public final ConfigParam source;

    public MappingFlow(Flow upstream, FlowPipelineBuilder store, ConfigParam source, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.store = store;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0 to 3 map to UuidParam, TestingParam, AccountGoogleSignInEnabledParam and
        // AppShutdownAlwaysShowBlockingScreenParam, with emitter integers 4 to 7; for example,
        // kind 2 casts source to AccountGoogleSignInEnabledParam and passes 6. A non-null source
        // of a different type makes the cast throw ClassCastException.
        switch (kind) {
            case 0: {
                ConfigFlowEmitter collector0 = new ConfigFlowEmitter(collector, store, (UuidParam) source, 4);
                Object result = upstream.collect(collector0, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Returning COROUTINE_SUSPENDED lets the caller suspend until upstream resumes;
                // any other result means collection finished without suspending and is reported as
                // Unit.
                return result != coroutineSingletons ? Unit.INSTANCE : result;
            }
            case 1: {
                ConfigFlowEmitter collector0 = new ConfigFlowEmitter(collector, store, (TestingParam) source, 5);
                Object result = upstream.collect(collector0, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != coroutineSingletons ? Unit.INSTANCE : result;
            }
            case 2: {
                ConfigFlowEmitter collector0 = new ConfigFlowEmitter(collector, store, (AccountGoogleSignInEnabledParam) source, 6);
                Object result = upstream.collect(collector0, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != coroutineSingletons ? Unit.INSTANCE : result;
            }
            case 3: {
                ConfigFlowEmitter collector0 = new ConfigFlowEmitter(collector, store, (AppShutdownAlwaysShowBlockingScreenParam) source, 7);
                Object result = upstream.collect(collector0, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != coroutineSingletons ? Unit.INSTANCE : result;
            }
            // Any kind other than 0 to 3, negatives included, lands here and uses
            // AppUpdateMinimumAllowedAppVersionParam with integer 8.
            default: {
                ConfigFlowEmitter emitter = new ConfigFlowEmitter(collector, store, (AppUpdateMinimumAllowedAppVersionParam) source, 8);
                Object result = upstream.collect(emitter, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != coroutineSingletons ? Unit.INSTANCE : result;
            }
        }
    }
}
