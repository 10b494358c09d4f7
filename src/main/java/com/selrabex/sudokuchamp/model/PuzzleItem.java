/*
 * A puzzle of a pack list (id, time, state) with the label the Activity screens show for it.
 */
package com.selrabex.sudokuchamp.model;

import b5.ItemRecord;

public class PuzzleItem extends ItemRecord {
    public final String label;

    public PuzzleItem(long id, String label, long time, int state) {
        super((int) id, (int) time, state);
        this.label = label;
    }
}
