/*
 * Turns the repository's ready StateFlow into a shared StateFlow. It wraps readyFlow in an
 * OperatorFlow that receives this holder, then shares the result with stateIn in the given sharing
 * scope. The dispatcher is only stored, in the field named scope.
 */
package app.flow11;

import app.accountsync.Repository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

import app.flow8.OperatorFlow;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StateFlowHolder {
   public final Repository source;
   public final CoroutineDispatcher scope;
   public final StateFlow stateFlow;

   public StateFlowHolder(Repository source, CoroutineScope sharingScope, CoroutineDispatcher scope) {
      this.source = source;
      this.scope = scope;
      StateFlow readyFlow = source.getReadyFlow();
      OperatorFlow operatorFlow = new OperatorFlow(15, readyFlow, this);
      // A stop timeout of 0 halts the upstream as soon as the last subscriber leaves. A replay
      // expiration of Long.MAX_VALUE keeps the cached value instead of resetting it.
      SharingStarted policy = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);

      // Subscribers see null until the upstream emits its first value.
      this.stateFlow = FlowKt.stateIn(operatorFlow, sharingScope, policy, null);
   }

}
