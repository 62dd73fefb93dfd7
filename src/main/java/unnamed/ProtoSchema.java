/*
 * Operations a schema provides for message objects: creating, merging, serialising, sizing,
 * checking, comparing and hashing them; mergeFrom takes a byte range with decoder state and may
 * throw zzer.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

public interface ProtoSchema {
    void makeImmutable(Object message);

    int getSerializedSize(MessageBase message);

    int computeHash(pq6 message);

    void mergeFrom(Object message, byte[] data, int offset, int limit, DecoderState state) throws zzer;

    boolean isInitialized(Object message);

    void writeTo(Object message, SettingChoiceCallbacks writer);

    void mergeInto(Object message, Object other);

    Object newInstance();

    boolean areEqual(pq6 message, pq6 other);
}
