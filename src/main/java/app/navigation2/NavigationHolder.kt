package app.navigation2

import app.flow6.FlowHolder
import kotlinx.coroutines.CoroutineDispatcher

/** The navigation holder the DI serves (`SingleDefinitions2` kind 7) over the flow holder and a dispatcher. */
class NavigationHolder(val flowHolder: FlowHolder, val dispatcher: CoroutineDispatcher)
