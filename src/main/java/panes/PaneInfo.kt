package panes

/** The pane a list screen shows a header for (`navigationui.NavigationUi.PaneHeader`); nothing reads a member. */
interface PaneInfo
