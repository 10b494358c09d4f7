/*
 * A pack_table row as the Activity screens list it: the row with the name it is shown under.
 */
package com.selrabex.sudokuchamp.model;

import entities.PuzzleProgress;

public class Pack extends PuzzleProgress {
    public final String name;

    public Pack(String name, int solved, long time, long id) {
        super((int) id, null, time, solved);
        this.name = name;
    }
}
