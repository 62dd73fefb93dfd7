/*
 * Chunk type whose single constant is the tag TagBase.tagOf builds from "ALPH".
 */
package unnamed;

public final class AlphaChunk extends TagBase {
    public static final int ALPHA_TAG = TagBase.tagOf("ALPH");
}
