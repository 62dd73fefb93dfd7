/*
 * Holds one immutable event record: a transport name, an optional integer code, an encoded
 * payload, two millisecond timestamps and a string-to-string metadata map. The metadata getters
 * read string values from the map, with fallbacks for absent keys. toBuilder copies every field
 * into a FileBackupRecordBinding and checks the two required fields. equals, hashCode and toString
 * cover all six fields, so two events with the same values are interchangeable as map keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public final String getMetadataString(String key) {
        // A missing key and a key mapped to null both yield the empty string.
        String value = (String) this.autoMetadata.get(key);
        return value == null ? "" : value;
    }

    /**
     * Metadata is stored as strings, so the number is parsed on each call; an absent key gives 0,
     * and a non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    public final int getMetadataInt(String key) {
        String value = (String) this.autoMetadata.get(key);
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value);
    }

    public final FileBackupRecordBinding toBuilder() {
        // The two null checks below throw before the builder is returned, so a builder is never
        // handed out without a transport name and payload.
        FileBackupRecordBinding builder = new FileBackupRecordBinding(0);
        String name = this.transportName;
        if (name == null) {
            throw new NullPointerException("Null transportName");
        }
        builder.transportName = name;
        builder.code = this.code;
        EncodedPayload payload = this.encodedPayload;
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        builder.encodedPayload = payload;
        builder.eventMillis = this.eventMillis;
        builder.uptimeMillis = this.uptimeMillis;
        // The metadata is copied into a new HashMap, so edits made through the builder do not
        // change this event's map.
        builder.autoMetadata = new HashMap(this.autoMetadata);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventInternal) {
            EventInternal other = (EventInternal) obj;
            if (this.transportName.equals(other.transportName)) {
                Integer ownCode = this.code;
                Integer otherCode = other.code;
                // The code is optional, so it is compared null-safely; two null codes count as
                // equal.
                if (ownCode == null ? otherCode == null : ownCode.equals(otherCode)) {
                    if (this.encodedPayload.equals(other.encodedPayload) && this.eventMillis == other.eventMillis && this.uptimeMillis == other.uptimeMillis && this.autoMetadata.equals(other.autoMetadata)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by the prime 1000003. A null code
        // contributes 0. Each long is reduced to an int by XOR-ing its high and low halves, e.g.
        // eventMillis 1 gives (int)(1 ^ 0) = 1. The metadata hash is XOR-ed in last.
        int nameHash = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer ownCode = this.code;
        int codeHash = ownCode == null ? 0 : ownCode.hashCode();
        int payloadHash = this.encodedPayload.hashCode();
        long event = this.eventMillis;
        long uptime = this.uptimeMillis;
        return this.autoMetadata.hashCode() ^ ((((((((nameHash ^ codeHash) * 1000003) ^ payloadHash) * 1000003) ^ ((int) (event ^ (event >>> 32)))) * 1000003) ^ ((int) ((uptime >>> 32) ^ uptime))) * 1000003);
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
