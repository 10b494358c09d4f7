/*
 * Stand-in for a name of the decompiled code: emoji2's flatbuffer MetadataItem table.
 */
package b1;

public final class MetadataItem extends MetadataList {
}
