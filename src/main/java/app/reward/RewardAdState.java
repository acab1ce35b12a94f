/*
 * Interface placing reward-ad state under UiState, with no members of its own.
 */
package app.reward;

import widget.state.UiState;

public interface RewardAdState extends UiState {}
