/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines.JobSupport, the job class whose
 * invokeOnCompletion(onCancelling, invokeImmediately, handler) the decompiled code calls; that
 * method is on the Job interface.
 */
package z5;

public interface JobSupport extends Job {
}
