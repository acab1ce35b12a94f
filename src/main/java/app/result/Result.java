/*
 * Base for results that each expose a primary ProcessInfo and a secondary BroadcastInfo.
 */
package app.result;

import app.broadcast.BroadcastInfo;

import app.rewardad.process.ProcessInfo;

public abstract class Result {
   public abstract ProcessInfo getPrimary();

   public abstract BroadcastInfo getSecondary();
}
