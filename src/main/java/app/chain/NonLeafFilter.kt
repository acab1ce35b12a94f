package app.chain

/** Filter out leaf elements */
public object NonLeafFilter : (ZoneProvider) -> Boolean {
    /**
     * Returns false only for Leaf instances; every other element passes.
     */
    override fun invoke(element: ZoneProvider): Boolean = element !is Leaf
}
