/*
 * Stand-in for a name of the decompiled code: emoji2's flatbuffer MetadataList table: a buffer, the
 * table's position in it and the vtable lookup of a field's offset.
 */
package b1;

import java.nio.ByteBuffer;

public class MetadataList {
    public ByteBuffer bb;
    public int bb_pos;

    /** The offset of the field at vtableOffset from the table start, or 0 when absent. */
    public int __offset(int vtableOffset) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
