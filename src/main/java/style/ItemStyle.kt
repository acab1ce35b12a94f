package style

/** How a list item is drawn beside its label; no caller reads a member of it. */
class ItemStyle
