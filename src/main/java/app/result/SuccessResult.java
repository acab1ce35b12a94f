/*
 * A Result that holds a ProcessInfo and a BroadcastInfo, both returned unchanged by the getters.
 */
package app.result;

import app.broadcast.BroadcastInfo;

import app.rewardad.process.ProcessInfo;

public final class SuccessResult extends Result {
   public final ProcessInfo primary;
   public final BroadcastInfo secondary;

   public SuccessResult(ProcessInfo primary, BroadcastInfo secondary) {
      this.primary = primary;
      this.secondary = secondary;
      // The return value is dropped, but the call makes a null primary fail with
      // NullPointerException at construction.
      primary.getProcessNameSuffix();
   }

   public ProcessInfo getPrimary() {
      return this.primary;
   }

   public BroadcastInfo getSecondary() {
      return this.secondary;
   }
}
