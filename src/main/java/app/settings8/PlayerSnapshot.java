package app.settings8;

import app.entry.SettingEntry;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Read-only view of one snapshot's fields; values come in two kinds, SettingEntry and j0_2, plus a
 * plain duration in milliseconds.
 */
public interface PlayerSnapshot {
    SettingEntry getPrimaryLabel();
    MutableStateFlow getSecondaryLabel();
    SettingEntry getIconUrl();
    MutableStateFlow getThumbnail();
    SettingEntry getDescription();
    SettingEntry getHeader();
    MutableStateFlow getFooter();
    MutableStateFlow getCaption();
    SettingEntry getBadge();
    MutableStateFlow getTimestamp();
    MutableStateFlow getActionLabel();
    SettingEntry getStatus();
    long getDurationMillis();
    MutableStateFlow getDetails();
    SettingEntry getBorder();
    SettingEntry getHint();
    SettingEntry getTrailer();

    /**
     * Whether playing is switched on; the root navigator opens the start screen once it is.
     */
    StateFlow<Boolean> enabledState();
}
