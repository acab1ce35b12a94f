/*
 * Opens the host's current state value as a destination, using the activity resolved from the
 * host's owner.
 */
package app.ui.host

import proto.ActivityResolver
import navigation.HostNavigator

internal suspend fun HostStateCollector(owner: HostState) {
  val destination = owner.state.value
  val activityContext =
    ActivityResolver.activityOf(owner.owner)
  HostNavigator.open(destination, activityContext)
}
