/*
 * Bundles a CacheStore and a BackoffTimer. DispatchFlow's kind 0 path casts its first value to
 * this type.
 */
package app.flow2;

import app.rewardad.video.CacheStore;
import app.feature.BackoffTimer;

public final class StatsRepository implements ReminderRepository
{
  public final CacheStore first;
  public final BackoffTimer second;

  public StatsRepository(CacheStore first, BackoffTimer second) {
      this.first = first;
      this.second = second;
  }
}
