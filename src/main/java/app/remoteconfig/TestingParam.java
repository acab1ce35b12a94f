/*
 * Shared singleton for the String parameter keyed testingParam, whose default is the literal
 * default.
 */
package app.remoteconfig;

public final class TestingParam extends ConfigParam {
   public static final TestingParam instance = new TestingParam("default", "testingParam");

   public TestingParam(Object defaultValue, String key) {
      super(defaultValue, key);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Class-only equality; the stored values are ignored.
         return other instanceof TestingParam;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash, matching equals for every instance.
      return 943717850;
   }

   @Override
   public final String toString() {
      return "TestingParam";
   }
}
