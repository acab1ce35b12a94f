/*
 * Applies an Outcome to MediaImageRepository state. A Success stores its message as the source id.
 * If the Success has a payload, its values are grouped into the pending state, and the payload is
 * written as JSON into the resource provider's setting flow. Any other outcome clears the source
 * id. When there is no payload, the settings store is reset, but only if the resource provider's
 * current string is blank.
 */
package mediaimage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import results.Envelope;
import results.Outcome;
import results.Success;

import app.flow12.SettingFlow;
import app.render3.RenderHelpers;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import sync.SyncEngine;

import kotlin.Unit;

public final class StateSyncer extends SuspendLambda implements Function2 {
    public Object value;
    public final MediaImageRepository repository;

    public StateSyncer(MediaImageRepository mediaImageRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = mediaImageRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create binds the same repository to a fresh instance that carries the new outcome,
        // so every invocation keeps its own value.
        StateSyncer stateSyncer = new StateSyncer(this.repository, continuation);
        stateSyncer.value = obj;
        return stateSyncer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StateSyncer) create((Outcome) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Envelope envelope;
        ResultKt.throwOnFailure(obj);
        Outcome outcome = (Outcome) this.value;
        Objects.toString(outcome);
        MediaImageRepository.LOG.getClass();
        boolean z = outcome instanceof Success;
        MediaImageRepository mediaImageRepository = this.repository;
        if (z) {
            Success success = (Success) outcome;
            mediaImageRepository.sourceIdState.set(success.message);
            envelope = success.payload;
        } else {
            mediaImageRepository.sourceIdState.set(null);
            envelope = null;
        }
        // A Success whose payload is null also lands here, after its message has already been
        // stored as the source id.
        if (envelope == null) {
            if (StringsKt.isBlank((CharSequence) ((SettingFlow) mediaImageRepository.resourceProvider.flow).getValue())) {
                mediaImageRepository.settingsStore.reset();
            }
        } else {
            SettingFlow settingFlow = mediaImageRepository.pendingState;
            // The grouped values go to pendingState first. Then the same envelope is serialized
            // with Envelope.JSON and its companion serializer and written into the provider's
            // flow.
            settingFlow.updateState(null, RenderHelpers.groupSizedImages(envelope.values));
            SyncEngine syncEngine = mediaImageRepository.resourceProvider;
            String encoded = Envelope.JSON.encodeToString(Envelope.Companion.serializer(), envelope);
            SettingFlow settingFlow2 = (SettingFlow) syncEngine.flow;
            settingFlow2.updateState(null, encoded);
        }
        return Unit.INSTANCE;
    }
}
