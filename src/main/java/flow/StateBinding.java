/*
 * Builds two language flows from stored ISO codes and decides, when it is built, whether the
 * language choice counts as changed. The left flow takes the language for the serverUrl setting
 * and the right flow takes the one for portName. The language from the hostName setting is then
 * compared with the country detector's result.
 */
package flow;

import app.device.CountryDetector;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;
import app.identity.PreferenceStore;
import app.identity.SettingsSchema;
import app.locale.Language;

public final class StateBinding {
   public final PreferenceStore source;
   public final CountryDetector selector;
   public final SettingFlow leftFlow;
   public final SettingFlow rightFlow;
   public boolean changed;

   public StateBinding(PreferenceStore store, CountryDetector detector) {
      this.source = store;
      this.selector = detector;
      this.leftFlow = FlagHolder.create((Object)null);
      this.rightFlow = FlagHolder.create((Object)null);
      Language.Companion helper = Language.Companion;
      SettingsSchema schema = (SettingsSchema)store;
      String serverUrl = (String)((SettingFlow)schema.serverUrl).getValue();
      this.leftFlow.set(helper.findLanguageByIso(serverUrl));
      this.rightFlow.set(helper.findLanguageByIso((String)((SettingFlow)schema.portName).getValue()));
      Language stored = helper.findLanguageByIso((String)((SettingFlow)schema.hostName).getValue());
      Language detected = detector.detectCountry();
      Language left = (Language)this.leftFlow.getValue();
      // Both flow values feed the changed test below. For example, with a stored language and a
      // null detection the second clause is false, so changed is true only if both flows are
      // empty.
      Language right = (Language)this.rightFlow.getValue();
      // set when neither flow holds a language yet, or when a detected language differs from the stored one
      this.changed = left == null && right == null || (stored == null || detected != null) && stored != detected;
      this.leftFlow.getValue();
      this.rightFlow.getValue();
   }
}
