/*
 * Shared singleton for the flag keyed content_alias_enabled, whose default is a boxed Boolean
 * true.
 */
package app.remoteconfig;

public final class ContentAliasEnabledParam extends ConfigParam {
   public static final ContentAliasEnabledParam instance = new ContentAliasEnabledParam(true, "content_alias_enabled");

   public ContentAliasEnabledParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Type-only equality: any ContentAliasEnabledParam is equal to instance, whatever values
         // it was built with.
         return other instanceof ContentAliasEnabledParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash that stays consistent with equals above.
      return -945194547;
   }

   @Override
   public final String toString() {
      return "ContentAliasEnabled";
   }
}
