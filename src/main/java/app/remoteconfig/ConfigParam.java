package app.remoteconfig;

// A remote config parameter: lookup key plus default value.
public abstract class ConfigParam {
   public final String key;
   public final boolean isOverride;
   public final Object defaultValue;

   public ConfigParam(Object defaultValue, String key) {
      this.key = key;
      this.defaultValue = defaultValue;
      // Every parameter built through this constructor starts as a non-override.
      this.isOverride = false;
   }

   // Kotlin callers read these through their getter form (getKey(), getIsOverride(), getDefaultValue()).
   public final String getKey() {
      return key;
   }

   public final boolean getIsOverride() {
      return isOverride;
   }

   public final Object getDefaultValue() {
      return defaultValue;
   }
}
