package app.settings8;

import app.entry.SettingEntry;

import app.flow12.j0_2;

/**
 * Read-only view of one snapshot's fields; values come in two kinds, SettingEntry and j0_2, plus a
 * plain duration in milliseconds.
 */
public interface PlayerSnapshot {
    SettingEntry getPrimaryLabel();
    j0_2 getSecondaryLabel();
    SettingEntry getIconUrl();
    j0_2 getThumbnail();
    SettingEntry getDescription();
    SettingEntry getHeader();
    j0_2 getFooter();
    j0_2 getCaption();
    SettingEntry getBadge();
    j0_2 getTimestamp();
    j0_2 getActionLabel();
    SettingEntry getStatus();
    long getDurationMillis();
    j0_2 getDetails();
    SettingEntry getBorder();
    SettingEntry getHint();
    SettingEntry getTrailer();
}
