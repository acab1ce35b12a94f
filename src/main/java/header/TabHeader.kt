package header

/**
 * What a tab shows as its header (a label row built for the selected or unselected look).
 */
interface TabHeader
