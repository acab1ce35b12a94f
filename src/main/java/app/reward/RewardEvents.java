/*
 * Interface placing reward-screen events under ViewEvent; it declares no members.
 */
package app.reward;

import app.feed.render.ViewEvent;

public interface RewardEvents extends ViewEvent {}
