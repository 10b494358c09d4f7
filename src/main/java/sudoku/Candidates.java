/*
 * The candidate numbers (notes) of one cell as a bit mask: bit n - 1 set means n is a candidate.
 * A Candidates value never changes; commands keep the old value for undo and set a new one.
 */
package sudoku;

import java.util.ArrayList;

public final class Candidates {
    public final short bits;

    public Candidates() {
        this((short) 0);
    }

    public Candidates(short bits) {
        this.bits = bits;
    }

    /**
     * Reads one token written by serialize. Version 2 is the bit mask as a decimal number, e.g.
     * "18" for the candidates 2 and 5.
     */
    public static Candidates parse(int version, String text) {
        return new Candidates(Short.parseShort(text));
    }

    /** The candidate numbers in ascending order. */
    public ArrayList<Integer> toList() {
        ArrayList<Integer> list = new ArrayList<>();
        for (int n = 1; n <= 9; n++) {
            if ((bits & 1 << n - 1) != 0) {
                list.add(n);
            }
        }
        return list;
    }

    /** Appends the mask and the "|" separator, the token parse(2, ...) reads back. */
    public void serialize(StringBuilder sb) {
        sb.append(bits).append("|");
    }
}
