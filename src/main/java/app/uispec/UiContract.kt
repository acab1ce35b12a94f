package app.uispec

/**
 * The shared UI contract reward events are tied to (RewardEvents). No caller reads a member of it
 * yet; the parts that do add those members here.
 */
interface UiContract
