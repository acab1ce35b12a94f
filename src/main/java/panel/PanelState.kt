package panel

/** The panel's state: idle (nothing drawn) or ready (drawn by `panelui.PanelContent`). */
sealed interface PanelState

data object PanelIdle : PanelState

data object PanelReady : PanelState

