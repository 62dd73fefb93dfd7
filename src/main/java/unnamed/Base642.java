package unnamed;

public abstract class Base642 {
    public static final byte[] BASE64_ALPHABET;

    static {
        ByteSequence defaultValue = ByteSequence.DEFAULT;
        // Standard alphabet as bytes: index i gives the character for 6-bit value i, for example
        // 26 gives 'a'.
        BASE64_ALPHABET = ShareFolderRemote.utf8ToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ShareFolderRemote.utf8ToByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
