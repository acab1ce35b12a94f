/*
 * Function0 that Session's lazies call once, on first access, to build a flow chosen by kind.
 */
package app.remote.session;

import action.image.bucket.StateFlows;
import app.feature.CombinedFlow;
import app.lookup.RouterFlow;
import app.settings.SettingsFlow;

public final class SessionFlowFactory implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Session session;

   public SessionFlowFactory(Session session, int kind) {
      this.kind = kind;
      this.session = session;
   }

   @Override
   public final Object invoke() {
      Session session = this.session;
      // Kinds 0 and 1 wrap a SettingsFlow over stateFlow in a RouterFlow, with argument 3 or 4.
      // Any other kind combines three flows: that SettingsFlow, the config's messagesFlow, and a
      // SettingsFlow over store.mainState.
      switch (this.kind) {
         case 0: {
            // Each branch builds its own SettingsFlow, so the three lazies never share one
            // instance.
            SettingsFlow sessionFlow = new SettingsFlow(session.stateFlow, 8);
            return new RouterFlow(sessionFlow, 3);
         }
         case 1: {
            SettingsFlow sessionFlow = new SettingsFlow(session.stateFlow, 8);
            return new RouterFlow(sessionFlow, 4);
         }
         default: {
            SettingsFlow sessionFlow = new SettingsFlow(session.stateFlow, 8);
            SessionState config = session.config;
            StateFlows store = config.store;
            SettingsFlow dataFlow = new SettingsFlow(store.mainState, 8);
            kotlinx.coroutines.flow.Flow[] flows = {sessionFlow, config.messagesFlow, dataFlow};
            return new CombinedFlow(flows, 26);
         }
      }
   }
}
