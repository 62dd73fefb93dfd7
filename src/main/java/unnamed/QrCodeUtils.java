/*
 * Static helpers that draw text as a QR code bitmap with a logo badge in the middle, and save
 * bitmaps to files. createQrBitmap encodes the content with ZXing, paints each module black or
 * white and passes the bitmap to addCoverToQrCode, which draws a white rounded square holding the
 * scaled cover drawable. saveBitmap chooses PNG or JPEG from the file name, gets its target from
 * createFile, which either replaces an existing file or finds a free numbered name, and recycles
 * the bitmap in every case. Failures in saveBitmap and createQrBitmap come back as null, not as
 * exceptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.velveza.aidata.plus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.io.CloseableKt;

public abstract class QrCodeUtils {
    /**
     * Returns the written file, or null if creating or writing it throws; the finally block
     * recycles the bitmap either way, so the caller must not use it after this call.
     */
    public static File saveBitmap(Bitmap bitmap, String outputPath, boolean isCoveredIfFileExist) {
        try {
            File outputFile = createFile(outputPath, isCoveredIfFileExist);
            String fileName = outputFile.getName();
            // The name of the file actually created decides the format, so a numbered name from
            // createFile keeps the extension that was asked for; names ending in .png get PNG and
            // all others JPEG.
            Bitmap.CompressFormat compressFormat = StringUtils.endsWith(fileName, ".png", true) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            FileOutputStream output = new FileOutputStream(outputFile);
            try {
                // Quality 100 is the highest JPEG setting; PNG is lossless and ignores it.
                bitmap.compress(compressFormat, 100, output);
            } catch (Throwable throwable) {
                // Close the stream while keeping the original failure
                CloseableKt.closeFinally(output, throwable);
                throw throwable;
            }

            // Closing outside the catch lets a failure in close reach the outer catch, which then
            // returns null.
            output.close();
            return outputFile;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Creates and returns a file at filePath. If it exists and isOverwrite is true, it is deleted
     * and created again empty; if it exists and isOverwrite is false, a free numbered sibling is
     * created instead; if it does not exist, missing parent directories are made first.
     */
    public static File createFile(String filePath, boolean isOverwrite) throws IOException {
        File file = new File(filePath);
        if (file.exists()) {
            if (isOverwrite) {
                file.delete();
                file.createNewFile();
                return file;
            } else {
                String tempPath = file.getParent();
                tempPath = file.getParent();
                String fileName = file.getName();
                File tempFile = new File(tempPath, fileName);

                // tempFile starts as the existing file, so the loop runs at least once and the
                // original name is never returned. Each try is built from the original name: for
                // report.txt the names tried are report(1).txt, then report(2).txt, never
                // report(1)(2).txt.
                for (int i = 1; tempFile.exists(); ++i) {
                    String newName;
                    int dotIndex = StringUtils.lastIndexOf(fileName, ".", 6);
                    // With no dot, or with the dot as the first character as in .nomedia, the
                    // number goes at the end, giving .nomedia(1).
                    if (dotIndex <= 0) {
                        newName = fileName +
                                "(" + i + ")";
                    } else {
                        String baseName = fileName.substring(0, dotIndex);
                        String extension = fileName.substring(dotIndex);
                        newName = baseName +
                                "(" + i + ")" + extension;
                    }

                    tempFile = new File(tempPath, newName);
                }

                String newFileName = tempFile.getName();
                tempFile = new File(tempPath, newFileName);
                tempFile.createNewFile();
                return tempFile;
            }
        } else {
            // Only a path that does not exist reaches here; mkdirs creates every missing ancestor,
            // and a bare file name with no parent skips this step.
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir = file.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
            }

            file.createNewFile();
            return file;
        }
    }

    /**
     * 建立QrCode圖檔
     *
     * @param content 欲包含於QrCode中的字串
     * @param size QrCode寬高
     * @return 建立後的圖檔
     */
    public static Bitmap createQrBitmap(Context context, String content, int size, Object logoColors) {
        // Returns null if encoding or drawing throws, for example on the empty content string
        // ZXing rejects or on the IllegalArgumentException from addCoverToQrCode.
        try {
            Map hintMap = new LinkedHashMap();
            hintMap.put(EncodeHintType.MARGIN, 2);  // 二维码边界空白大小
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);  // 二维码的纠错级别(排错率),4个级别：L (7%)、M (15%)、Q (25%)、H (30%)
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");  // 设置编码字符集
            hintMap.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
            // w and h are read back from the matrix because ZXing can return a matrix larger than
            // size when the symbol needs more room.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hintMap);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Row-major buffer: pixel (x, y) sits at y * w + x, so with w = 300 the pixel (10, 2)
            // is index 610.
            int[] pixels = new int[w * h];

            for (int x = 0; x < w; ++x) {
                for (int y = 0; y < h; ++y) {
                    boolean bitMatrixVal = bitMatrix.get(x, y);

                    pixels[y * w + x] = bitMatrixVal ? Color.BLACK : Color.WHITE;
                }
            }

            // A single setPixels call with stride w fills the whole bitmap from the buffer.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            // The logo is drawn into the same bitmap. Its white square is 0.3 of the side, about
            // 9% of the area, within the roughly 30% that error correction level H can restore.
            addCoverToQrCode(context, bitmap, logoColors);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 在QrCode中添加圖片
     *
     * @param qrCode 欲新增至QrCode中的QrCode圖檔
     */
    public static void addCoverToQrCode(Context context, Bitmap qrCode, Object colors) {
        // If the resource resolves to null, the QR code is left unchanged.
        Drawable qrCodeCoverDrawable = ContextCompat.getDrawable(context, R.drawable.ic_qr_cover);
        if (qrCodeCoverDrawable != null) {
            int qrCodeWidth = qrCode.getWidth();
            int qrCodeHeight = qrCode.getHeight();
            // The logo takes a quarter of each side: a 400 by 300 code gets a 100 by 75 cover.
            int coverWidth = qrCodeWidth / 4;
            int coverHeight = qrCodeHeight / 4;
            Bitmap qrCodeCoverBitmap;
            // A BitmapDrawable's bitmap is used as it is when it already has the cover size and
            // scaled with filtering otherwise; any other drawable, such as a vector, is drawn onto
            // a new bitmap of the cover size.
            if (qrCodeCoverDrawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) qrCodeCoverDrawable;
                if (bitmapDrawable.getBitmap() == null) {
                    throw new IllegalArgumentException("bitmap is null");
                }
                if (coverWidth == bitmapDrawable.getBitmap().getWidth() && coverHeight == bitmapDrawable.getBitmap().getHeight()) {
                    qrCodeCoverBitmap = bitmapDrawable.getBitmap();
                } else {
                    qrCodeCoverBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), coverWidth, coverHeight, true);
                }
            } else {
                // The bounds are saved and then restored after drawing, so the drawable keeps the
                // bounds it had before this call.
                Rect bounds = qrCodeCoverDrawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                qrCodeCoverBitmap = Bitmap.createBitmap(coverWidth, coverHeight, Bitmap.Config.ARGB_8888);
                qrCodeCoverDrawable.setBounds(0, 0, coverWidth, coverHeight);
                qrCodeCoverDrawable.draw(new Canvas(qrCodeCoverBitmap));
                qrCodeCoverDrawable.setBounds(left, top, right, bottom);
            }

            // The white square's side is a quarter of the longer side times 1.2: for 400 by 300,
            // 400 / 4 = 100 with integer division, then 100 * 1.2 = 120.
            int wrapWidth = (int) ((qrCodeWidth < qrCodeHeight ? qrCodeHeight : qrCodeWidth) / 4 * 1.2F);
            Bitmap wrapBitmap = Bitmap.createBitmap(wrapWidth, wrapWidth, Bitmap.Config.ARGB_8888);
            Canvas qrCodeCoverArea = new Canvas(wrapBitmap);

            // The corner radius is a sixth of the side, 20 for a 120 square.
            float radius = (float) wrapWidth / 6.0F;
            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAntiAlias(true);
            rectPaint.setColor(Color.WHITE);
            qrCodeCoverArea.drawRoundRect(0.0F, 0.0F, wrapWidth, wrapWidth, radius, radius, rectPaint);

            // These offsets center the cover in the square: a 100 by 75 cover in a 120 square
            // starts at 10, 22.5.
            float coverLeft = (wrapWidth - coverWidth) / 2.0F;
            float coverTop = (wrapWidth - coverHeight) / 2.0F;
            qrCodeCoverArea.drawBitmap(qrCodeCoverBitmap, coverLeft, coverTop, new Paint());
            // The drawable's own bitmap, used as it is, is shared with the resources and stays.
            if (!(qrCodeCoverDrawable instanceof BitmapDrawable)
                    || qrCodeCoverBitmap != ((BitmapDrawable) qrCodeCoverDrawable).getBitmap()) {
                // A scaled or newly drawn cover belongs to this method and is freed once it has
                // been drawn.
                qrCodeCoverBitmap.recycle();
            }
            Canvas qrcodeCanvas = new Canvas(qrCode);
            // These offsets center the square on the code: a 120 square on a 400 by 300 code
            // starts at 140, 90.
            float wrapLeft = (qrCodeWidth - wrapWidth) / 2.0F;
            float wrapTop = (qrCodeHeight - wrapWidth) / 2.0F;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            qrcodeCanvas.drawBitmap(wrapBitmap, wrapLeft, wrapTop, paint);
            // The square is only needed until it is drawn; qrCode itself stays with the caller.
            wrapBitmap.recycle();
        }
    }
}
