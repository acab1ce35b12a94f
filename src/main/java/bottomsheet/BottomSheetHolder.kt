package bottomsheet

/** Holds the hosts that can show bottom sheets. */
interface BottomSheetHolder
