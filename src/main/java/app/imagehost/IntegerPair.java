/*
 * Mutable pair of nullable Integers; both start null until assigned.
 */
package app.imagehost;

public final class IntegerPair {
   public Integer first;
   public Integer second;
}
