/*
 * Implements Condition by combining three injected checks. The current process must be the default
 * one, the license state held in the Sync settings flow must not be active, and the limits builder
 * must not report a limit.
 */
package condition;

import app.flow12.SettingFlow;
import app.limits.Builder;
import app.rewardad.process.ProcessInfo;
import app.viewer.ViewerKt;
import tracking.Database;
import tracking.LicenseStateType;
import tracking.Sync;

public final class ConnectivityMonitor implements Condition {
   public final ProcessInfo refreshing;
   public final Database source;
   public final Builder limits;

   public ConnectivityMonitor(ProcessInfo processInfo, Database sync, Builder limitStrategy) {
      this.refreshing = processInfo;
      this.source = sync;
      this.limits = limitStrategy;
   }

   @Override
   public final boolean isEnabled() {
      // The checks short-circuit in order, so the license flow is only read in the default
      // process. The casts require source to be a Sync whose state flow is a SettingFlow.
      return this.refreshing.isDefaultProcess()
            && !ViewerKt.isStateActive((LicenseStateType) ((SettingFlow) ((Sync) this.source).state.flow).getValue())
            && !this.limits.isLimited();
   }
}
