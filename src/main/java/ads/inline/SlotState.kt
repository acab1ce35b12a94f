package ads.inline

/** What an inline ad slot shows (InlineAdHandle.stateFlow): nothing attached yet, or a layout. */
sealed interface SlotState

/** No layout has been attached to a container yet. */
data object EmptySlotState : SlotState

/** A layout (placeholder or ad) has been attached to a container. */
data object AttachedSlotState : SlotState
