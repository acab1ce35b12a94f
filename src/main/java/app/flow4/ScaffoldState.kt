/*
 * Exposes the bottom sheet ResultCollector given to the constructor as a read-only property.
 */
package app.flow4

import app.material.SnackbarController

class ScaffoldState(
  drawerState: DrawerStateHolder,
  bottomSheetState: ResultCollector,
  snackbarHostState: SnackbarController,
) {

  val bottomSheetState = bottomSheetState
}
