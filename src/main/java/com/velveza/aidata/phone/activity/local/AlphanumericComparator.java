/*
 * Orders FileData entries by one of eight rules fixed at construction. compare turns the chosen
 * field (name, extension, modify time, or size parsed by convertToByteTypeString) into a pair of
 * strings, swapping the entries to reverse order. It then walks both strings chunk by chunk with
 * getChunk, comparing digit runs by value and other runs case-insensitively.
 */
package com.velveza.aidata.phone.activity.local;

import androidx.annotation.IntDef;

import com.velveza.aidata.phone.utility.adapter.module.FileData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;

public class AlphanumericComparator implements Comparator<FileData> {

    public static final int SORT_BY_NAME_ASC = 0;
    public static final int SORT_BY_TYPE_ASC = 1;
    public static final int SORT_BY_SIZE_ASC = 2;
    public static final int SORT_BY_DATA_ASC = 3;
    public static final int SORT_BY_NAME_DESC = 4;
    public static final int SORT_BY_TYPE_DESC = 5;
    public static final int SORT_BY_SIZE_DESC = 6;
    public static final int SORT_BY_DATA_DESC = 7;

    @IntDef({SORT_BY_NAME_ASC, SORT_BY_TYPE_ASC, SORT_BY_SIZE_ASC, SORT_BY_DATA_ASC, SORT_BY_NAME_DESC, SORT_BY_TYPE_DESC, SORT_BY_SIZE_DESC, SORT_BY_DATA_DESC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortRule {
    }

    /**
     * A value outside the eight constants matches no case, so the names set before the switch stay
     * in place and sorting falls back to name ascending.
     */
    private final int mSortRule;

    public AlphanumericComparator(@SortRule int sortRule) {
        this.mSortRule = sortRule;
    }

    /**
     * Returns the longest run of all digits or all non-digits starting at marker, so it is never
     * empty; marker must be below slength. The caller advances its own marker by the chunk length,
     * e.g. "abc123" gives "abc" at 0, then "123" at 3.
     */
    private String getChunk(String s, int slength, int marker) {
        StringBuilder chunk = new StringBuilder();
        char c = s.charAt(marker);
        chunk.append(c);
        marker++;
        if (isDigit(c)) {
            while (marker < slength) {
                c = s.charAt(marker);
                if (!isDigit(c))
                    break;
                chunk.append(c);
                marker++;
            }
        } else {
            while (marker < slength) {
                c = s.charAt(marker);
                if (isDigit(c))
                    break;
                chunk.append(c);
                marker++;
            }
        }
        return chunk.toString();
    }

    @Override
    public int compare(FileData s1File, FileData s2File) {
        String s1 = s1File.getName();
        String s2 = s2File.getName();

        // Both sizes are parsed on every call, whatever the rule, so size text that
        // Float.parseFloat cannot read throws even when sorting by name or date.
        long s1FileSize = convertToByteTypeString(s1File.getFileSize());
        long s2FileSize = convertToByteTypeString(s2File.getFileSize());
        switch (mSortRule){
            case SORT_BY_NAME_ASC:
                s1 = s1File.getName();
                s2 = s2File.getName();
                break;
            case SORT_BY_DATA_ASC:
                s1 = s1File.getModifyTime();
                s2 = s2File.getModifyTime();
                break;
            case SORT_BY_SIZE_ASC:
                s1 = String.valueOf(s2FileSize);
                s2 = String.valueOf(s1FileSize);
                break;
            case SORT_BY_TYPE_ASC:
                // A name with no dot makes lastIndexOf return -1, so the whole lower-cased name is
                // used as the type.
                s1 = s1File.getName().substring(s1File.getName().lastIndexOf(".") + 1).toLowerCase();
                s2 = s2File.getName().substring(s2File.getName().lastIndexOf(".") + 1).toLowerCase();
                break;
            // The descending rules reverse the order by passing the second entry's value as s1 and
            // the first entry's value as s2.
            case SORT_BY_NAME_DESC:
                s1 = s2File.getName();
                s2 = s1File.getName();
                break;
            case SORT_BY_DATA_DESC:
                s1 = s2File.getModifyTime();
                s2 = s1File.getModifyTime();
                break;
            case SORT_BY_SIZE_DESC:
                s1 = String.valueOf(s1FileSize);
                s2 = String.valueOf(s2FileSize);
                break;
            case SORT_BY_TYPE_DESC:
                s1 = s2File.getName().substring(s2File.getName().lastIndexOf(".") + 1).toLowerCase();
                s2 = s1File.getName().substring(s1File.getName().lastIndexOf(".") + 1).toLowerCase();
                break;
        }

        // Create and initialize markers for both Strings.
        int s1Marker = 0, s2Marker = 0;
        int s1Length = s1.length();
        int s2Length = s2.length();
        // Walk through the two strings with two markers.
        while (s1Marker < s1Length && s2Marker < s2Length) {
            String s1Chunk = getChunk(s1, s1Length, s1Marker);
            s1Marker += s1Chunk.length();

            String s2Chunk = getChunk(s2, s2Length, s2Marker);
            s2Marker += s2Chunk.length();

            // If both chunks contain numeric characters, sort them numerically.
            int result;
            if (isDigit(s1Chunk.charAt(0)) && isDigit(s2Chunk.charAt(0))) {
                // Compare numeric chunks by value.
                result = Double.compare(Double.parseDouble(s1Chunk), Double.parseDouble(s2Chunk));
            } else {
                // Otherwise compare the text case-insensitively
                result = s1Chunk.toLowerCase().compareTo(s2Chunk.toLowerCase());
            }
            if (result != 0) {
                return result;
            }
        }
        // Every compared chunk was equal, so the shorter string sorts first: "7" before "007",
        // "a1" before "a1b".
        return s1Length - s2Length;
    }

    private boolean isDigit(char ch) {
        // Codes 48 to 57 are '0' to '9', so only ASCII digits start numeric chunks.
        return ch >= 48 && ch <= 57;
    }

    /**
     * The unit suffix picks a power of 1024, and text with no known unit counts as bytes. Commas
     * are dropped, the number is multiplied by 100 and cut at the decimal point, then scaled. "1.5
     * KB" gives 150 * 1024 = 153600, a hundred times the bytes. Every value carries the same
     * factor.
     */
    private long convertToByteTypeString(String data) {

        int timesofpow = 0;

        if (data.contains(" Bytes")) {
            data = data.replace(" Bytes", "");
            timesofpow = 0;
        } else if (data.contains(" KB")) {
            data = data.replace(" KB", "");
            timesofpow = 1;
        } else if (data.contains(" MB")) {
            data = data.replace(" MB", "");
            timesofpow = 2;
        } else if (data.contains(" GB")) {
            data = data.replace(" GB", "");
            timesofpow = 3;
        } else if (data.contains(" TB")) {
            data = data.replace(" TB", "");
            timesofpow = 4;
        }

        data = data.replace(",", "");
        // 先乘上100，為了保留小數點後兩位
        data = String.valueOf(100 * Float.parseFloat(data));
        data = data.substring(0, data.indexOf("."));

        long dataLong = (long) (Math.pow(1024, timesofpow) * Long.parseLong(data));
        return dataLong;
    }

}
