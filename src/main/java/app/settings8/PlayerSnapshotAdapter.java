/*
 * Implements PlayerSnapshot over a PreferenceStore that has to be a SettingsSchema. Each getter
 * casts the delegate and returns the matching field, so callers receive the schema's own entries
 * and flows. The cast runs on every call, so a delegate of another type is only caught, by
 * ClassCastException, when a getter first runs. enabledState is built on the status entry.
 */
package app.settings8;

import app.timer.ApiClient;

import app.identity.PreferenceStore;
import app.identity.SettingsSchema;

import app.resource.ResourceRef;

import app.ui.helpers.Clock2;

import app.entry.SettingEntry;

import app.flow12.SettingStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class PlayerSnapshotAdapter implements PlayerSnapshot {
   /**
    * Stored as PreferenceStore but read as SettingsSchema by every method.
    */
   public final PreferenceStore delegate;

   public PlayerSnapshotAdapter(PreferenceStore preferenceStore, ApiClient apiClient, ResourceRef resourceRef) {
      this.delegate = preferenceStore;
      // Calling getClass() here acts only as a null check on the Clock2 singleton.
      Clock2.INSTANCE.getClass();
   }

   @Override
   public final SettingEntry getPrimaryLabel() {
      return ((SettingsSchema)this.delegate).primaryLabel;
   }

   @Override
   public final SettingStateFlow getSecondaryLabel() {
      return ((SettingsSchema)this.delegate).secondaryLabel;
   }

   @Override
   public final SettingEntry getIconUrl() {
      return ((SettingsSchema)this.delegate).iconUrl;
   }

   @Override
   public final SettingStateFlow getThumbnail() {
      return ((SettingsSchema)this.delegate).thumbnail;
   }

   @Override
   public final SettingEntry getDescription() {
      return ((SettingsSchema)this.delegate).description;
   }

   @Override
   public final SettingEntry getHeader() {
      return ((SettingsSchema)this.delegate).header;
   }

   @Override
   public final SettingStateFlow getFooter() {
      return ((SettingsSchema)this.delegate).footer;
   }

   @Override
   public final SettingStateFlow getCaption() {
      return ((SettingsSchema)this.delegate).caption;
   }

   @Override
   public final SettingEntry getBadge() {
      return ((SettingsSchema)this.delegate).badge;
   }

   @Override
   public final SettingStateFlow getTimestamp() {
      return ((SettingsSchema)this.delegate).timestamp;
   }

   @Override
   public final SettingStateFlow getActionLabel() {
      return ((SettingsSchema)this.delegate).actionLabel;
   }

   @Override
   public final SettingEntry getStatus() {
      return ((SettingsSchema)this.delegate).status;
   }

   @Override
   public final long getDurationMillis() {
      // Returned as a primitive, so callers get the value at call time rather than a live entry as
      // the other getters return.
      return ((SettingsSchema)this.delegate).durationMillis;
   }

   @Override
   public final SettingStateFlow getDetails() {
      return ((SettingsSchema)this.delegate).details;
   }

   @Override
   public final SettingEntry getBorder() {
      return ((SettingsSchema)this.delegate).border;
   }

   @Override
   public final SettingEntry getHint() {
      return ((SettingsSchema)this.delegate).hint;
   }

   @Override
   public final SettingEntry getTrailer() {
      return ((SettingsSchema)this.delegate).trailer;
   }

   @Override
   public final SettingEntry wallpaperHistorySetting() {
      return ((SettingsSchema)this.delegate).wallpaperHistory;
   }

   /**
    * Whether playing is switched on: the schema's status setting, the Boolean entry
    * {@link #getStatus} hands out (as in DefaultSettingsProvider).
    */
   @Override
   @SuppressWarnings("unchecked")
   public final StateFlow<Boolean> enabledState() {
      // Generic casts are erased at run time, so this line performs no type test. Readers receive
      // whatever the status entry's state holds.
      return (StateFlow<Boolean>) (StateFlow<?>) getStatus().getState();
   }
}
