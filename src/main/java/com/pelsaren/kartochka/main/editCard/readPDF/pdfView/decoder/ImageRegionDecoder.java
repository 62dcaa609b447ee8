package com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Classes implementing this interface can be used to decode regions of bitmaps.
 * <p>
 * 实现此接口的类可用于解码位图区域。
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     * <p>
     * 初始化解码器。
     * </p>
     *
     * @param context Application context.
     *                <p>
     *                应用上下文
     *                </p>
     * @param uri     URI of the image.
     * @return  Dimensions of the image.
     * @throws Exception e
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decodes the wanted region.
     * <p>
     * 解码指定区域。
     *
     * @param sRect      Wanted region to decode.
     * @param sampleSize Sample size for subsampling.
     * @return Decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Called when resources should be released.
     * <p>
     * 释放解码器资源
     */
    void recycle();

    /**
     *
     * @return Whether the decoder is ready for use.
     *          返回一个是否可以使用的bool值
     */
    boolean isReady();
}
