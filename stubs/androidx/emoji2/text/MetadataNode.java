/*
 * Stand-in for a name of the decompiled code: emoji2's package-private MetadataRepo.Node, the trie
 * of emoji code points.
 */
package androidx.emoji2.text;

import android.util.SparseArray;

public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiMetadata data;

    public MetadataNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public void put(EmojiMetadata metadata, int start, int end) {
        data = metadata;
    }
}
