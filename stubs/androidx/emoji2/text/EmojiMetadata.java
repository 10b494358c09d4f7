/*
 * Stand-in for a name of the decompiled code: emoji2's EmojiMetadata (TypefaceEmojiRasterizer in
 * later versions): item index of an emoji in the metadata list its repo holds.
 */
package androidx.emoji2.text;

import b1.MetadataItem;

public final class EmojiMetadata {
    public final Object repo;
    public final int index;
    private final MetadataItem item = new MetadataItem();

    public EmojiMetadata(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataItem getMetadataItem() {
        return item;
    }

    public int getCodepointsLength() {
        return 1;
    }
}
