/*
 * The solved totals (count, time played) under the name the Activity screens use.
 */
package com.selrabex.sudokuchamp.stats;

import b5.SolvedStats;

public class GameStats extends SolvedStats {
    public GameStats(int solvedCount, long timePlayed) {
        super(solvedCount, timePlayed);
    }
}
