/*
 * Holds a session's store and two state flows. messagesFlow starts at RenderMode.Compose, and
 * SessionFlowFactory combines it into messageFlow. statusFlow starts at ProtoWriter.INSTANCE.
 */
package app.remote.session;

import action.image.bucket.StateFlows;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import rendering.RenderMode;

public final class SessionState {
   public final StateFlows store;
   public final MutableStateFlow statusFlow;
   public final MutableStateFlow messagesFlow;

   public SessionState(StateFlows store) {
      this.store = store;
      this.statusFlow = StateFlowKt.MutableStateFlow(ProtoWriter.INSTANCE);
      this.messagesFlow = StateFlowKt.MutableStateFlow(RenderMode.Compose);
   }
}
