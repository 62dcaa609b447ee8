package com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Classes implementing this interface can be used to decode bitmaps.
 * <p>
 * 该接口的实现类可用于解码位图。
 */
public interface ImageDecoder {

    /**
     * Decode the bitmap.
     * <p>
     * 解码位图。
     *
     * @param context 上下文
     * @param uri     图像的Uri
     * @return 将Bitmap返回
     * @throws Exception e
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
