/*
 * Totals over the solved puzzles: how many, and the time played on them.
 */
package b5;

public final class SolvedStats {
    private final int solvedCount;
    private final long timePlayed;

    public SolvedStats(int solvedCount, long timePlayed) {
        this.solvedCount = solvedCount;
        this.timePlayed = timePlayed;
    }

    public int getSolvedCount() {
        return solvedCount;
    }

    public long getTimePlayed() {
        return timePlayed;
    }
}
