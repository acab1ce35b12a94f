/*
 * Single shared ImageHost with no members, created when the class loads.
 */
package app.imagehost;

public final class NoOpHost implements ImageHost {
   public static final NoOpHost INSTANCE;

   static {
      NoOpHost instance = new NoOpHost();
      INSTANCE = instance;
   }
}
