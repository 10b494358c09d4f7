/*
 * Stand-in for a name of the decompiled code: emoji2's EmojiMetadata (TypefaceEmojiRasterizer in
 * later versions): the emoji at an index of the flatbuffer metadata list its repo holds (the repo is
 * the merged DAO class, whose database slot holds the list).
 */
package androidx.emoji2.text;

import app.db.ChallengeDao;

import b1.MetadataItem;
import b1.MetadataList;

public final class EmojiMetadata {
    public final ChallengeDao repo;
    public final int index;

    public EmojiMetadata(ChallengeDao repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The index-th table of the list's item vector (field 6). */
    public MetadataItem getMetadataItem() {
        MetadataList list = (MetadataList) repo.database;
        int vector = list.__offset(6) + list.bb_pos;
        int element = vector + list.bb.getInt(vector) + 4 + index * 4;
        MetadataItem item = new MetadataItem();
        item.bb = list.bb;
        item.bb_pos = element + list.bb.getInt(element);
        return item;
    }

    /** The length of the item's code point vector (field 16). */
    public int getCodepointsLength() {
        MetadataItem item = getMetadataItem();
        int field = item.__offset(16);
        return field == 0 ? 0 : item.bb.getInt(field + item.bb_pos + item.bb.getInt(field + item.bb_pos));
    }

    public int getCodepointAt(int position) {
        MetadataItem item = getMetadataItem();
        int field = item.__offset(16) + item.bb_pos;
        return item.bb.getInt(field + item.bb.getInt(field) + 4 + position * 4);
    }
}
