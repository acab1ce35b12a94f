/*
 * Holds an AnchoredState over DrawerState values, animated with FlowDefaults.bufferConfig and
 * passing the callback through.
 */
package app.flow4

class DrawerStateHolder(
  initialValue: DrawerState,
  callback: (Any) -> Unit,
) {

  val state = AnchoredState<DrawerState>(
    initialValue = initialValue,
    animationSpec = FlowDefaults.bufferConfig,
    callback = callback,
  )
}
