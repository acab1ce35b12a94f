package bottomsheet

/** Keeps the registered sheet hosts in order; the last one is the topmost. */
class BottomSheetHolderImpl : BottomSheetHolder {
    val hosts = Hosts()

    class Hosts {
        val items: MutableList<BottomSheetHost> = mutableListOf()
    }
}
