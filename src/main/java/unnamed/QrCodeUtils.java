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
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class QrCodeUtils {
    public static File saveBitmap(Bitmap bitmap, String outputPath, boolean isCoveredIfFileExist) {
        try {
            File outputFile = createFile(outputPath, isCoveredIfFileExist);
            String fileName = outputFile.getName();
            Bitmap.CompressFormat compressFormat = PathUtils.endsWith(fileName, ".png", true) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            FileOutputStream output = new FileOutputStream(outputFile);
            try {
                bitmap.compress(compressFormat, 100, output);
            } catch (Throwable throwable) {
                // Close the stream while keeping the original failure
                CloseUtils.closeFinally(output, throwable);
                throw throwable;
            }

            output.close();
            return outputFile;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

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

                for (int i = 1; tempFile.exists(); ++i) {
                    String newName;
                    int dotIndex = StringUtils.lastIndexOf(fileName, ".", 6);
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
    public static Bitmap createQrBitmap(Context context, String content, int size, LogoColors logoColors) {
        try {
            Map hintMap = new LinkedHashMap();
            hintMap.put(EncodeHint.MARGIN, 2);  // 二维码边界空白大小
            hintMap.put(EncodeHint.ERROR_CORRECTION, ErrorCorrection.H);  // 二维码的纠错级别(排错率),4个级别：L (7%)、M (15%)、Q (25%)、H (30%)
            hintMap.put(EncodeHint.CHARACTER_SET, "UTF-8");  // 设置编码字符集
            hintMap.put(EncodeHint.DATA_MATRIX_SHAPE, SymbolShape.FORCE_SQUARE);
            QrBitMatrix bitMatrix = QrEncoder.encode(content, size, size, hintMap);
            int w = bitMatrix.width;
            int h = bitMatrix.height;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[w * h];

            for (int x = 0; x < w; ++x) {
                for (int y = 0; y < h; ++y) {
                    boolean bitMatrixVal = (bitMatrix.bits[y * bitMatrix.rowSize + x / 32] >>> (x & 0x1F) & 1) != 0;

                    pixels[y * w + x] = bitMatrixVal ? Color.BLACK : Color.WHITE;
                }
            }

            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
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
    public static void addCoverToQrCode(Context context, Bitmap qrCode, LogoColors colors) {
        Drawable qrCodeCoverDrawable = DrawableResources.getDrawable(context, R.drawable.ic_qr_cover);
        if (qrCodeCoverDrawable != null) {
            int qrCodeWidth = qrCode.getWidth();
            int qrCodeHeight = qrCode.getHeight();
            int coverWidth = qrCodeWidth / 4;
            int coverHeight = qrCodeHeight / 4;
            Bitmap qrCodeCoverBitmap;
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

            int wrapWidth = (int) ((qrCodeWidth < qrCodeHeight ? qrCodeHeight : qrCodeWidth) / 4 * 1.2F);
            Bitmap wrapBitmap = Bitmap.createBitmap(wrapWidth, wrapWidth, Bitmap.Config.ARGB_8888);
            Canvas qrCodeCoverArea = new Canvas(wrapBitmap);

            float radius = (float) wrapWidth / 6.0F;
            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAntiAlias(true);
            rectPaint.setColor(Color.WHITE);
            qrCodeCoverArea.drawRoundRect(0.0F, 0.0F, wrapWidth, wrapWidth, radius, radius, rectPaint);

            float coverLeft = (wrapWidth - coverWidth) / 2.0F;
            float coverTop = (wrapWidth - coverHeight) / 2.0F;
            qrCodeCoverArea.drawBitmap(qrCodeCoverBitmap, coverLeft, coverTop, new Paint());
            qrCodeCoverBitmap.recycle();
            Canvas qrcodeCanvas = new Canvas(qrCode);
            float wrapLeft = (qrCodeWidth - wrapWidth) / 2.0F;
            float wrapTop = (qrCodeHeight - wrapWidth) / 2.0F;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            qrcodeCanvas.drawBitmap(wrapBitmap, wrapLeft, wrapTop, paint);
            wrapBitmap.recycle();
        }
    }

    public static final Object findFocusBeyondBounds(FocusTarget focusTarget, int direction, UnaryFunction onFound) {
        if (!focusTarget.node.attached) {
            ErrorReporter.reportIllegalState("visitAncestors called on an unattached node");
        }
        ModifierNode node = focusTarget.node.parent;
        UiLayoutNode layoutNode = NodeUtils.requireLayoutNode(focusTarget);
        int lookaheadCount;
        int itemsPerViewport;
        Object result;
        ModifierNode ancestor;
        // Walk up the tree looking for the nearest focus target ancestor (kind mask 0x400)
        search:
        while (true) {
            lookaheadCount = 0;
            itemsPerViewport = 1;
            result = null;
            if (layoutNode == null) {
                ancestor = null;
                break;
            }
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKinds & 0x400) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kinds & 0x400) != 0) {
                        ancestor = node;
                        ObjectVector pending = null;
                        while (ancestor != null) {
                            if (ancestor instanceof FocusTarget) {
                                break search;
                            }
                            if ((ancestor.kinds & 0x400) != 0 && ancestor instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) ancestor).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x400) != 0) {
                                        if (++count == 1) {
                                            ancestor = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(new ModifierNode[16]);
                                            }
                                            if (ancestor != null) {
                                                pending.add(ancestor);
                                                ancestor = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            ancestor = NodeUtils.popOrNull(pending);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParentNode();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.nodes;
                if (nodes != null) {
                    node = (TailNode) nodes.tail;
                    continue;
                }
            }
            node = null;
        }

        LocalReader focusAncestor = (FocusTarget) ancestor;
        if (focusAncestor != null) {
            LocalKey key = BeyondBoundsLocal.key;
            if (Objects.equals((LazyBeyondBoundsNode) focusAncestor.readLocal(key), (LazyBeyondBoundsNode) focusTarget.readLocal(key))) {
                return null;
            }
        }

        LazyBeyondBoundsNode beyondBoundsNode = (LazyBeyondBoundsNode) focusTarget.readLocal(BeyondBoundsLocal.key);
        if (beyondBoundsNode != null) {
            // Map the focus direction to the beyond-bounds layout direction
            int layoutDirection = 5;
            if (direction != 5) {
                layoutDirection = 6;
                if (direction != 6) {
                    layoutDirection = 3;
                    if (direction != 3) {
                        layoutDirection = 4;
                        if (direction != 4) {
                            if (direction == 1) {
                                layoutDirection = 2;
                            } else {
                                if (direction != 2) {
                                    throw new IllegalStateException("Unsupported direction for beyond bounds layout");
                                }
                                layoutDirection = 1;
                            }
                        }
                    }
                }
            }

            if (beyondBoundsNode.stateAdapter.listState.getLayoutInfo().totalItemsCount > 0
                    && !((Collection) beyondBoundsNode.stateAdapter.listState.getLayoutInfo().visibleItemsInfo).isEmpty()
                    && beyondBoundsNode.attached) {
                int start;
                if (beyondBoundsNode.isForward(layoutDirection)) {
                    LazyStateAdapter stateAdapter = beyondBoundsNode.stateAdapter;
                    start = Math.min(stateAdapter.listState.getLayoutInfo().totalItemsCount - 1,
                            ((ListItemInfo) CollectionUtils.last((List) stateAdapter.listState.getLayoutInfo().visibleItemsInfo)).index);
                } else {
                    start = Math.max(0, beyondBoundsNode.stateAdapter.listState.scrollPosition.getIndex());
                }

                ValueHolder interval = new ValueHolder();
                IntervalTracker tracker = beyondBoundsNode.intervalTracker;
                IndexInterval initialInterval = new IndexInterval(start, start);
                ((ObjectVector) tracker.intervals).add(initialInterval);
                interval.value = initialInterval;

                ListState listState = beyondBoundsNode.stateAdapter.listState;
                if (((List) listState.getLayoutInfo().visibleItemsInfo).isEmpty()) {
                    itemsPerViewport = 0;
                } else {
                    ListLayoutInfo layoutInfo = listState.getLayoutInfo();
                    int viewportSize = (int) (layoutInfo.orientation == LayoutOrientation.Vertical
                            ? layoutInfo.getViewportSize() & 0xffffffffL
                            : layoutInfo.getViewportSize() >> 32);
                    ListLayoutInfo spacingInfo = listState.getLayoutInfo();
                    Object visibleItems = spacingInfo.visibleItemsInfo;
                    int size = ((Collection) visibleItems).size();
                    int totalSize = 0;
                    for (int index = 0; index < size; index++) {
                        totalSize += ((ListItemInfo) ((List) visibleItems).get(index)).size;
                    }
                    int averageSize = totalSize / ((List) visibleItems).size() + spacingInfo.mainAxisItemSpacing;
                    if (averageSize != 0) {
                        int count = viewportSize / averageSize;
                        if (count >= 1) {
                            itemsPerViewport = count;
                        }
                    }
                }

                int maxLookahead = itemsPerViewport * 2;
                int totalItemsCount = beyondBoundsNode.stateAdapter.listState.getLayoutInfo().totalItemsCount;
                if (maxLookahead > totalItemsCount) {
                    maxLookahead = totalItemsCount;
                }

                for (; result == null && beyondBoundsNode.hasMoreContent((IndexInterval) interval.value, layoutDirection) && lookaheadCount < maxLookahead;
                        result = onFound.invoke(new BeyondBoundsLayoutScope(beyondBoundsNode, interval, layoutDirection))) {
                    IndexInterval current = (IndexInterval) interval.value;
                    int newStart = current.start;
                    int newEnd = current.end;
                    if (beyondBoundsNode.isForward(layoutDirection)) {
                        newEnd++;
                    } else {
                        newStart--;
                    }
                    IntervalTracker addTracker = beyondBoundsNode.intervalTracker;
                    IndexInterval nextInterval = new IndexInterval(newStart, newEnd);
                    ((ObjectVector) addTracker.intervals).add(nextInterval);
                    IntervalTracker removeTracker = beyondBoundsNode.intervalTracker;
                    IndexInterval previousInterval = (IndexInterval) interval.value;
                    ((ObjectVector) removeTracker.intervals).remove(previousInterval);
                    interval.value = nextInterval;
                    lookaheadCount++;
                    NodeUtils.requireLayoutNode(beyondBoundsNode).remeasure();
                }

                IntervalTracker finalTracker = beyondBoundsNode.intervalTracker;
                IndexInterval lastInterval = (IndexInterval) interval.value;
                ((ObjectVector) finalTracker.intervals).remove(lastInterval);
                NodeUtils.requireLayoutNode(beyondBoundsNode).remeasure();
                return result;
            }
            return onFound.invoke(LazyBeyondBoundsNode.EMPTY_SCOPE);
        }
        return null;
    }
}
