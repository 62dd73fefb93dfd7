/*
 * Orders FileData entries for a file list by name, extension, size or modified time, ascending or
 * descending, as chosen by the sort type given to the constructor. compare first turns the chosen
 * field of both entries into a pair of strings, swapping which entry comes first for the
 * descending kinds. It then walks both strings chunk by chunk with getChunk, comparing runs of
 * digits by numeric value and other runs case-insensitively. Sizes are parsed from their display
 * text by convertToByteTypeString and turned back into digit strings, so they go through the same
 * chunk comparison.
 */
package com.velveza.aidata.phone.activity.local;

import com.velveza.aidata.phone.utility.adapter.module.FileData;

import java.util.Comparator;

public class AlphanumComparator implements Comparator {
    private final static int sort_name_asc = 0;
    private final static int sort_type_asc = 1;
    private final static int sort_size_asc = 2;
    private final static int sort_date_asc = 3;
    private final static int sort_name_desc = 4;
    private final static int sort_type_desc = 5;
    private final static int sort_size_desc = 6;
    private final static int sort_date_desc = 7;

    /**
     * Selects the field and direction; a value outside 0 to 7 matches no case, so the names set
     * before the switch are compared.
     */
    private int sortType;

    public AlphanumComparator(int sortType) {
        this.sortType = sortType;
    }

    private boolean isDigit(char ch) {
        return ch >= 48 && ch <= 57;
    }

    /**
     * Returns the longest run starting at marker that is either all digits or all non-digits,
     * judged by its first character; for "file10b" at 0 it gives "file", at 4 "10", at 6 "b". The
     * caller moves its marker on by the chunk length, so marker must be below slength.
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

    /**
     * Parses a size text such as "1,536.5 KB" into a whole number scaled by 100 so two decimals
     * survive: the unit is stripped, the comma removed, 1536.5 × 100 = 153650, and that times 1024
     * gives 157337600. Text with none of the listed units is taken as bytes.
     */
    private long convertToByteTypeString(String size) {
        int typeNumber = 0;

        if (size.contains(" Bytes")) {
            size = size.replace(" Bytes", "");
            typeNumber = 0;
        } else if (size.contains(" KB")) {
            size = size.replace(" KB", "");
            typeNumber = 1;
        } else if (size.contains(" MB")) {
            size = size.replace(" MB", "");
            typeNumber = 2;
        } else if (size.contains(" GB")) {
            size = size.replace(" GB", "");
            typeNumber = 3;
        } else if (size.contains(" TB")) {
            size = size.replace(" TB", "");
            typeNumber = 4;
        }

        size = size.replace(",", "");
        size = String.valueOf(Float.parseFloat(size) * 100);
        // Everything from the decimal point on is cut off, so the value is truncated rather than
        // rounded.
        size = size.substring(0, size.indexOf("."));
        return (long) (Long.parseLong(size) * Math.pow(1024, typeNumber));
    }

    @Override
    public int compare(Object o1, Object o2) {
        FileData fileA = (FileData) o1;
        FileData fileB = (FileData) o2;
        String a = fileA.getName();
        String b = fileB.getName();

        // Both sizes are parsed on every call, whatever the sort type.
        long fileSizeA = convertToByteTypeString(fileA.getFileSize());
        long fileSizeB = convertToByteTypeString(fileB.getFileSize());

        switch (sortType) {
            case sort_name_asc:
                a = fileA.getName();
                b = fileB.getName();
                break;
            case sort_type_asc:
                // The extension is the text after the last dot, lower-cased; a name with no dot
                // yields the whole name, since lastIndexOf gives -1 and substring then starts at
                // 0.
                a = fileA.getName().substring(fileA.getName().lastIndexOf(".") + 1).toLowerCase();
                b = fileB.getName().substring(fileB.getName().lastIndexOf(".") + 1).toLowerCase();
                break;
            case sort_size_asc:
                // The parsed sizes become digit strings again, so the numeric chunk comparison
                // below orders them by value.
                a = String.valueOf(fileSizeB);
                b = String.valueOf(fileSizeA);
                break;
            case sort_date_asc:
                a = fileA.getModifyTime();
                b = fileB.getModifyTime();
                break;
            case sort_name_desc:
                a = fileB.getName();
                b = fileA.getName();
                break;
            case sort_type_desc:
                a = fileB.getName().substring(fileB.getName().lastIndexOf(".") + 1).toLowerCase();
                b = fileA.getName().substring(fileA.getName().lastIndexOf(".") + 1).toLowerCase();
                break;
            case sort_size_desc:
                a = String.valueOf(fileSizeA);
                b = String.valueOf(fileSizeB);
                break;
            case sort_date_desc:
                a = fileB.getModifyTime();
                b = fileA.getModifyTime();
                break;
        }

        int thisMarker = 0;
        int thatMarker = 0;
        int s1Length = a.length();
        int s2Length = b.length();

        // The loop stops as soon as either string runs out; if every chunk matched, the length
        // difference decides, so "ab" comes before "ab1" and "a01" after "a1" (3 − 2 = 1).
        while (thisMarker < s1Length && thatMarker < s2Length) {
            String thisChunk = getChunk(a, s1Length, thisMarker);
            thisMarker += thisChunk.length();

            String thatChunk = getChunk(b, s2Length, thatMarker);
            thatMarker += thatChunk.length();

            // If both strings current chunk are numbers, compare them
            if (isDigit(thisChunk.charAt(0)) && isDigit(thatChunk.charAt(0))) {
                // Comparing by value puts "file2" before "file10" (2 < 10) although "1" < "2" as
                // text; equal values such as "01" and "1" move on to the next chunk.
                double thisChunkLength = Double.parseDouble(thisChunk);
                double thatChunkLength = Double.parseDouble(thatChunk);
                if (thisChunkLength > thatChunkLength) {
                    return 1;
                }
                if (thisChunkLength < thatChunkLength) {
                    return -1;
                }
            } else {
                // Text chunks compare case-insensitively, so "Apple" and "apple" count as equal
                // here and the next chunk decides.
                int result = thisChunk.toLowerCase().compareTo(thatChunk.toLowerCase());
                if (result != 0) {
                    return result;
                }
            }
        }

        // if the two strings are equal
        return s1Length - s2Length;
    }

}
