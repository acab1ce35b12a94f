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
}
