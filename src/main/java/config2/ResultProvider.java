/*
 * Supplies a primary and a secondary ConfigValueReader, either of which may be null.
 */
package config2;

public interface ResultProvider {
   ConfigValueReader primary();

   ConfigValueReader secondary();
}
