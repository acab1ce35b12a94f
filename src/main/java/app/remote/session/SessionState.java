package app.remote.session;

import action.image.bucket.StateFlows;
import app.flow12.D0_2;
import app.flow12.q0_2;
import rendering.RenderMode;

/**
 * Holds the shared store plus two state flows, each created already holding an initial value.
 */
public final class SessionState {
   public final StateFlows store;
   public final D0_2 statusFlow;
   public final D0_2 messagesFlow;

   public SessionState(StateFlows store) {
      this.store = store;
      this.statusFlow = q0_2.c(ProtoWriter.INSTANCE);
      this.messagesFlow = q0_2.c(RenderMode.Compose);
   }
}
