/*
 * Suspend lambda that records a RemoteEndpoints value into its Session. Non-null endpoints are
 * written to pendingState, and also as JSON into the cache flow that Session turns into stateFlow.
 * A null value can only trigger a repository signal. It runs to completion without suspending.
 */
package app.remote.session;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import sync.SyncEngine;
import kotlin.Unit;

public final class SaveSessionSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object value;
   public final Session session;

   public SaveSessionSuspend(Session session, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SaveSessionSuspend lambda = new SaveSessionSuspend(this.session, completion);
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object endpoints, Object completion) {
      // The argument must be a RemoteEndpoints or null, or the cast fails. The result of
      // invokeSuspend is dropped because that method returns Unit on every path.
      SaveSessionSuspend lambda = (SaveSessionSuspend) this.create((RemoteEndpoints) endpoints, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RemoteEndpoints endpoints = (RemoteEndpoints) this.value;
      Session session = this.session;
      // A null value refreshes only when the cached string is blank; otherwise nothing
      // changes.
      if (endpoints == null) {
         if (kotlin.text.StringsKt.isBlank((CharSequence) ((MutableStateFlow) session.cache.flow).getValue())) {
            session.repository.signal();
         }
      } else {
         MutableStateFlow pending = session.pendingState;
         // pendingState is set first, so it already holds these endpoints when the cached JSON
         // string changes.
         pending.setValue(endpoints);
         SyncEngine cache = session.cache;
         // Json.Default with the companion serializer produces the string form kept in cache.flow.
         // Session reads that flow back through LogMessageSuspend into its stateFlow.
         String json = kotlinx.serialization.json.Json.Default.encodeToString(RemoteEndpoints.Companion.serializer(), endpoints);
         MutableStateFlow cached = (MutableStateFlow) cache.flow;
         cached.setValue(json);
      }

      return Unit.INSTANCE;
   }
}
