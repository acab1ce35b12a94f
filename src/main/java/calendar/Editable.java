/*
 * Combines rescheduling, retiming and adjusting operations into one interface with no added
 * members.
 */
package calendar;

public interface Editable extends Reschedulable, Retimable, Adjustable {
}
