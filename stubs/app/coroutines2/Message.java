/*
 * Stand-in for a name of the decompiled code: DataStore's private SingleProcessDataStore.Message,
 * the request its actor queues.
 */
package app.coroutines2;

public class Message {
}
