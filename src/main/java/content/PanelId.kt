package content

/** The id of a panel. */
interface PanelId

/** An id that refers to a panel. */
interface PanelRefId {
    fun panelId(): PanelId
}
