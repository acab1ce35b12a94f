package app.settings8;

import app.entry.SettingEntry;

import kotlinx.coroutines.flow.MutableStateFlow;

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
}
