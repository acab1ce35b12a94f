/*
 * Declares no members; StatsRepository implements it only as a type.
 */
package app.flow2;

public interface ReminderRepository
{
}
