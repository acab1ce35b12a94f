package app.showcase2;

import alignment.TextAlign;
import app.fontsize.FixedText;
import app.profile.ProfileImageViewState;
import render.ClickAction;
import app.feed.render.ViewId;
import render.ViewState;
import text.TextStyle;

/**
 * Base for preset view states; they expose no view id.
 */
abstract public class PresetState implements ViewState {

    /**
     * One shared preset entry built once per class load: the "Preset" label in body style, the
     * shared click action and the default profile image.
     */
    static final public WallpaperDetailData PRESET = new WallpaperDetailData(
        new FixedText(
            "Preset",
            TextStyle.Body,
            null,
            false,
            null,
            TextAlign.DEFAULT,
            null,
            null,
            true
        ),

        ClickAction.INSTANCE,
        ProfileImageViewState.DEFAULT
    );

    @Override
    public final ViewId getViewId() {
        return null;
    }
}
