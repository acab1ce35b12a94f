/*
 * Shared singleton for the flag keyed content_show_singles, whose default is a boxed Boolean true.
 */
package app.remoteconfig;

public final class ContentShowSinglesParam extends ConfigParam {
   public static final ContentShowSinglesParam instance = new ContentShowSinglesParam(true, "content_show_singles");

   public ContentShowSinglesParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Compares the class only, so duplicates built with other keys or defaults are still
         // treated as equal.
         return other instanceof ContentShowSinglesParam;
      }
   }

   @Override
   public final int hashCode() {
      // Constant for every instance, matching that equality.
      return -427137806;
   }

   @Override
   public final String toString() {
      return "ContentShowSingles";
   }
}
