package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.os.StatFs;

public class Utility {

    private Utility() {
    }

    public static int convertDpToPixel(int dp, Context context) {
        // Android's baseline density is 160 dpi, so 10 dp at 480 dpi gives 30 px; the result is
        // truncated.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    // Free space in MB, 0 if the path cannot be read
    public static long getStorageFreeSize(String path) {
        long size = 0;
        try {
            StatFs mStatFs = new StatFs(path);
            // Block count times block size gives bytes; 1048576 bytes form one MB.
            size = (mStatFs.getAvailableBlocksLong() * mStatFs.getBlockSizeLong() / (1024 * 1024));
        } catch (Exception e) {
        }

        return size;
    }

    /** A request value percent-encoded as UTF-8 (spaces as "%20"), as VelvezaTool encodes it. */
    public static String urlEncoder(String text) {
        return VelvezaTool.encoderStringToUTF8(text);
    }
}
