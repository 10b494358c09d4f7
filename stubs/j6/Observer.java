/*
 * Stand-in for a name of the decompiled code: androidx.work.Operation.State, the state an
 * operation reports (this base instance is IN_PROGRESS).
 */
package j6;

public class Observer {
}
