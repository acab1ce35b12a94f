package app.settings8;

import app.entry.SettingEntry;

import app.flow12.SettingStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Read-only view of one snapshot's fields; values come in two kinds, SettingEntry and j0_2, plus a
 * plain duration in milliseconds.
 */
public interface PlayerSnapshot {
    SettingEntry getPrimaryLabel();
    SettingStateFlow getSecondaryLabel();
    SettingEntry getIconUrl();
    SettingStateFlow getThumbnail();
    SettingEntry getDescription();
    SettingEntry getHeader();
    SettingStateFlow getFooter();
    SettingStateFlow getCaption();
    SettingEntry getBadge();
    SettingStateFlow getTimestamp();
    SettingStateFlow getActionLabel();
    SettingEntry getStatus();
    long getDurationMillis();
    SettingStateFlow getDetails();
    SettingEntry getBorder();
    SettingEntry getHint();
    SettingEntry getTrailer();

    /** The ordered wallpaper history, stored as the JSON of its `OrderedWallpapers`. */
    SettingEntry wallpaperHistorySetting();

    /**
     * Whether playing is switched on; the root navigator opens the start screen once it is.
     */
    StateFlow<Boolean> enabledState();
}
