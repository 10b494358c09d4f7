/*
 * Stand-in for a name of the decompiled code: datatransport's SchedulerConfig (only passed along).
 */
package f3;

public interface SchedulerConfig {
}
