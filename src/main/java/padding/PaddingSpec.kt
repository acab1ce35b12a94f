package padding

/**
 * The padding part of a view spec (AnimatedViewSpec's min/max paddings, AnimatedSnapshot's resolved
 * padding). No caller in the tree reads a member of it, so none is declared.
 */
interface PaddingSpec
