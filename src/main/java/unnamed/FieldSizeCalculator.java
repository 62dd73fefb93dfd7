/*
 * Computes how many bytes one key/value entry takes when encoded. The key is sized as field number
 * 1 and the value as field number 2, each costing a tag plus a payload whose size follows from its
 * declared WireFieldType. An instance only packages the key type, value type and an EntryDefault
 * into a KeysetHandles. The static computeSize reads the two types back from such a KeysetHandles
 * and does the arithmetic, sizing the key in one switch and the value in a second switch with
 * identical cases.
 */
package unnamed;

public final class FieldSizeCalculator {
    public final KeysetHandles fieldInfo;

    /**
     * The 0xf and false arguments are the same for every instance; only the two types and the
     * EntryDefault vary.
     */
    public FieldSizeCalculator(WireFieldType keyType, WireFieldType valueType, EntryDefault compatibility) {
        fieldInfo = new KeysetHandles(keyType, valueType, compatibility, 0xf, false);
    }

    /**
     * Returns the key's tag plus payload added to the value's tag plus payload. Each key and value
     * must already have the Java type its case casts to, otherwise a ClassCastException is thrown.
     */
    public static int computeSize(KeysetHandles fields, Object key, Object value) {
        WireFieldType keyType = (WireFieldType) fields.keyType;
        int tagShift = ProtoFormat.tagShift;
        int keyNumber = 1;
        // Field number 1 is the key's slot in the entry; the value uses field number 2 further
        // down.
        int keyTagSize = OutputSizes.tagSize(keyNumber);
        GroupFieldType groupType = WireFieldType.GROUP;
        // group fields carry both a start and an end tag
        if (keyType == groupType) {
            keyTagSize = keyTagSize * 2;
        }
        int keyLengthSize;
        int valueLengthSize;
        int datalen;

        // Cases are WireFieldType ordinals 0 to 17; any other ordinal falls to default and throws,
        // so every constant needs a case in both switches.
        switch (keyType.ordinal()) {
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            case 0:
                Double doubleKey = (Double) key;
                // The getClass() result is unused; the call makes a null key throw
                // NullPointerException here instead of being counted as a fixed 8 bytes. The other
                // fixed-width cases use the same check.
                doubleKey.getClass();
                keyLengthSize = 8;
                break;
            case 1:
                Float floatKey = (Float) key;
                floatKey.getClass();
                keyLengthSize = 4;
                break;
            case 2:
                keyLengthSize = OutputSizes.varint64Size((Long) key);
                break;
            case 3:
                keyLengthSize = OutputSizes.varint64Size((Long) key);
                break;
            case 4:
                // The Integer is widened to long, so a negative value is sign-extended and sized
                // as a 64-bit varint. Case 13 does the same, while case 12 sizes its int with
                // varint32Size.
                keyLengthSize = OutputSizes.varint64Size(((Integer) key).intValue());
                break;
            case 5:
                Long longKey = (Long) key;
                longKey.getClass();
                keyLengthSize = 8;
                break;
            case 6:
                Integer intKey = (Integer) key;
                intKey.getClass();
                keyLengthSize = 4;
                break;
            case 7:
                Boolean boolKey = (Boolean) key;
                boolKey.getClass();
                keyLengthSize = 1;
                break;
            case 8:
                // Accepts either a ByteSequence, sized as a length prefix plus its bytes, or a
                // String, whose whole size comes from stringSize.
                if (key instanceof ByteSequence) {
                    ByteSequence bytesKey = (ByteSequence) key;
                    datalen = bytesKey.size();
                    keyLengthSize = OutputSizes.varint32Size(datalen);
                    keyLengthSize += datalen;
                } else {
                    String stringKey = (String) key;
                    keyLengthSize = OutputSizes.stringSize(stringKey);
                }
                break;
            case 9:
                // Case 9 counts only what a(null) returns, with no length prefix, and its tags
                // were already doubled above. Case 10 adds a varint32 length prefix to the same
                // number.
                keyLengthSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null);
                break;
            case 0xA:
                datalen = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null);
                keyLengthSize = OutputSizes.varint32Size(datalen);
                keyLengthSize += datalen;
                break;
            case 11:
                if (key instanceof ByteSequence) {
                    ByteSequence bytesKey = (ByteSequence) key;
                    datalen = bytesKey.size();
                    keyLengthSize = OutputSizes.varint32Size(datalen);
                    keyLengthSize += datalen;
                } else {
                    // A raw byte array is sized like a ByteSequence, as a prefix for its length
                    // plus the length itself, so an empty array costs only the prefix.
                    byte[] byteArrayKey = (byte[]) key;
                    datalen = byteArrayKey.length;
                    keyLengthSize = OutputSizes.varint32Size(datalen);
                    keyLengthSize += datalen;
                }
                break;
            case 12:
                keyLengthSize = OutputSizes.varint32Size((Integer) key);
                break;
            case 13:
                keyLengthSize = OutputSizes.varint64Size(((Integer) key).intValue());
                break;
            case 14:
                Integer intKey2 = (Integer) key;
                intKey2.getClass();
                keyLengthSize = 4;
                break;
            case 15:
                Long longKey2 = (Long) key;
                longKey2.getClass();
                keyLengthSize = 8;
                break;
            case 0x10: {
                int zigzagKey = (Integer) key;
                // Zigzag keeps small negatives short: -1 gives (-1) ^ (-2) = 1, 1 gives 0 ^ 2 = 2,
                // -2 gives (-1) ^ (-4) = 3, and 0 stays 0.
                keyLengthSize = OutputSizes.varint32Size((zigzagKey >> 31) ^ (zigzagKey << 1));
                break;
            }
            case 17: {
                long zigzagKey = (Long) key;
                // Same zigzag mapping on 64 bits, with the sign spread by shifting 63.
                keyLengthSize = OutputSizes.varint64Size((zigzagKey >> 63) ^ (zigzagKey << 1));
                break;
            }
        }

        // keyTagSize is reused to hold the whole key part, tag plus payload.
        keyTagSize = keyTagSize + keyLengthSize;

        WireFieldType valueType = (WireFieldType) fields.valueType;
        // The value is sized exactly like the key, under field number 2 and with the same doubling
        // for a group type.
        int valueTagSize = OutputSizes.tagSize(2);
        if (valueType == groupType) {
            valueTagSize = valueTagSize * 2;
        }

        switch (valueType.ordinal()) {
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            case 0:
                Double doubleValue = (Double) value;
                doubleValue.getClass();
                valueLengthSize = 8;
                break;
            case 1:
                Float floatValue = (Float) value;
                floatValue.getClass();
                valueLengthSize = 4;
                break;
            case 2:
                valueLengthSize = OutputSizes.varint64Size((Long) value);
                break;
            case 3:
                valueLengthSize = OutputSizes.varint64Size((Long) value);
                break;
            case 4:
                valueLengthSize = OutputSizes.varint64Size(((Integer) value).intValue());
                break;
            case 5:
                Long longValue = (Long) value;
                longValue.getClass();
                valueLengthSize = 8;
                break;
            case 6:
                Integer intValue = (Integer) value;
                intValue.getClass();
                valueLengthSize = 4;
                break;
            case 7:
                Boolean boolValue = (Boolean) value;
                boolValue.getClass();
                valueLengthSize = 1;
                break;
            case 8:
                if (value instanceof ByteSequence) {
                    ByteSequence bytesValue = (ByteSequence) value;
                    datalen = bytesValue.size();
                    valueLengthSize = OutputSizes.varint32Size(datalen);
                    valueLengthSize += datalen;
                } else {
                    String stringValue = (String) value;
                    valueLengthSize = OutputSizes.stringSize(stringValue);
                }
                break;
            case 9:
                valueLengthSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null);
                break;
            case 0xA:
                datalen = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null);
                valueLengthSize = OutputSizes.varint32Size(datalen);
                valueLengthSize += datalen;
                break;
            case 11:
                if (value instanceof ByteSequence) {
                    ByteSequence bytesValue = (ByteSequence) value;
                    datalen = bytesValue.size();
                    valueLengthSize = OutputSizes.varint32Size(datalen);
                    valueLengthSize += datalen;
                } else {
                    byte[] byteArrayValue = (byte[]) value;
                    datalen = byteArrayValue.length;
                    valueLengthSize = OutputSizes.varint32Size(datalen);
                    valueLengthSize += datalen;
                }
                break;
            case 12:
                valueLengthSize = OutputSizes.varint32Size((Integer) value);
                break;
            case 13:
                valueLengthSize = OutputSizes.varint64Size(((Integer) value).intValue());
                break;
            case 14:
                Integer intValue2 = (Integer) value;
                intValue2.getClass();
                valueLengthSize = 4;
                break;
            case 15:
                Long longValue2 = (Long) value;
                longValue2.getClass();
                valueLengthSize = 8;
                break;
            case 0x10: {
                int zigzagValue = (Integer) value;
                valueLengthSize = OutputSizes.varint32Size((zigzagValue >> 31) ^ (zigzagValue << 1));
                break;
            }
            case 17: {
                long zigzagValue = (Long) value;
                valueLengthSize = OutputSizes.varint64Size((zigzagValue >> 63) ^ (zigzagValue << 1));
                break;
            }
        }

        // Example: a Double key and a Float value give tagSize(1) + 8 for the key and tagSize(2) +
        // 4 for the value; with one-byte tags the total is 14.
        return valueLengthSize + valueTagSize + keyTagSize;
    }
}
