@file:JvmName("ProgressFlows")

package dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The two map flows ProgressViewModel chains (kind 13 of `J6.e_2` and kind 18 of `D3.l_2`, R8-merged
// map flows missing from the tree); the seeds it gives each state flow state what they map.

/** The level: each value of the reward-ads internal probability flow (a Double) as a Float. */
fun levelOf(probability: Flow<*>): Flow<Float> = probability.map { (it as Number).toDouble().toFloat() }

/** The progress: one minus each level. */
fun complementOf(level: Flow<*>): Flow<Float> = level.map { 1.0f - (it as Number).toFloat() }
