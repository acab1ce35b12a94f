/*
 * A home-screen view item that holds, in final fields, the top bar dimensions, the message bar
 * state, a color kept as a raw long, the profile image state and the tabs state; its viewId is
 * null.
 */
package app.home.onboarding;

import app.feed.render.ViewItem;
import app.feed.render.ViewId;

public final class HomeScreenSpec implements ViewItem {

    public final TopBarViewSpec topBar;

    public final messagebar.MessageBarViewState messageBar;

    public final long color;

    public final app.profile.ProfileImageViewState profileImage;

    public final app.tabs.TabsState tabs;

    public HomeScreenSpec(TopBarViewSpec topBarViewSpec, messagebar.MessageBarViewState messageBar, long color, app.profile.ProfileImageViewState profileImage, app.tabs.TabsState tabsState) {
        this.topBar = topBarViewSpec;
        this.messageBar = messageBar;
        this.color = color;
        this.profileImage = profileImage;
        this.tabs = tabsState;
    }

    @Override
    public final ViewId viewId() {
        return null;
    }
}
