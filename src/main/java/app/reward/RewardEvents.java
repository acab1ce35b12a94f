package app.reward;

import app.uispec.UiContract;

/**
 * Marker type that ties reward events to the shared UI contract.
 */
public interface RewardEvents extends UiContract {}
