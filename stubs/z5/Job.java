/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines.Job.
 */
package z5;

public interface Job extends kotlinx.coroutines.Job {
}
