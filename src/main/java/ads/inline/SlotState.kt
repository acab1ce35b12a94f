package ads.inline

/** What an inline ad slot shows (InlineAdHandle.stateFlow): nothing attached yet, or a layout. */
sealed interface SlotState

/** No layout has been attached to a container yet. */
data object EmptySlotState : SlotState

/** A layout (placeholder or ad) has been attached to a container. */
data object AttachedSlotState : SlotState

/** A loaded ad's view has been put into a container; [content] is what it shows. */
data class AdContentLoaded(val content: AdContentState) : SlotState
