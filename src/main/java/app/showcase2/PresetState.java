package app.showcase2;

import app.fontsize.Fixed;
import app.profile.ProfileImageViewState;
import app.feed.render.NoOpAction;
import app.feed.render.ViewId;
import app.feed.render.ViewState;
import typography.TextStyle;

/**
 * Base for preset view states; they expose no view id.
 */
abstract public class PresetState implements ViewState {

    /**
     * One shared preset entry built once per class load: the "Preset" label in body style, the
     * shared do-nothing action and the default profile image.
     */
    static final public WallpaperDetailData PRESET = new WallpaperDetailData(
        Fixed.create(
            "Preset",
            TextStyle.Body,
            null,
            false,
            null,
            null,
            null,
            null,
            true
        ),

        NoOpAction.instance,
        ProfileImageViewState.DEFAULT
    );

    @Override
    public final ViewId viewId() {
        return null;
    }
}
