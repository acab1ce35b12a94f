@file:JvmName("SessionFlows")

package app.bucket.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the store holds a value: true for every non-null emission of [scope], false for null.
 * This is `app.flow5.MappedFlow(scope, 9)` in [SessionStateHolder], the kinded map built as
 * `app.flow5.SwitchingFlow` whose kind 9 forwards `value != null` (DispatchingFlowCollector kind 21).
 */
fun presenceOf(scope: Flow<*>): Flow<Boolean> = scope.map { it != null }
