/*
 * One puzzle of a pack list: its id, time and state (the three columns of the query, in order).
 */
package b5;

public final class ItemRecord {
    public final int id;
    public final int time;
    public final int state;

    public ItemRecord(int id, int time, int state) {
        this.id = id;
        this.time = time;
        this.state = state;
    }
}
