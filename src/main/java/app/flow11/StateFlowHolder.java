package app.flow11;

import app.accountsync.Repository;

import app.flow12.FlagHolder;
import app.flow12.SharedFlowState;
import app.flow12.SharingPolicy;
import app.flow12.StateFlow;

import app.flow8.OperatorFlow;

import coroutines.CoroutineDispatcher;

/**
 * Exposes the repository's ready flow as a StateFlow shared within sharingScope.
 */
public final class StateFlowHolder {
   public final Repository source;
   public final CoroutineDispatcher scope;
   public final StateFlow stateFlow;

   /**
    * sharingScope hosts the sharing; scope is kept separately for later use.
    */
   public StateFlowHolder(Repository source, CoroutineDispatcher sharingScope, CoroutineDispatcher scope) {
      this.source = source;
      this.scope = scope;
      SharedFlowState readyFlow = source.getReadyFlow();
      OperatorFlow operatorFlow = new OperatorFlow(15, readyFlow, this);
      // While-subscribed sharing with no replay expiration; the initial value is null.
      SharingPolicy policy = SharingPolicy.whileSubscribed(3, 0L);

      this.stateFlow = FlagHolder.stateIn(operatorFlow, sharingScope, policy, null);
   }

}
