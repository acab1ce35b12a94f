package report

/**
 * A report screen's state: loading, loaded (drawn by `renderers.ReportContent`), or a fallback whose
 * [ReportFallback.value] is drawn as a panel detail (`panelui.PanelContent.renderDetail`).
 */
sealed interface ReportState

class ReportLoaded : ReportState

data object ReportLoading : ReportState

class ReportFallback(val value: Any?) : ReportState

