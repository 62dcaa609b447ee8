package com.pelsaren.kartochka.main.editCard.readPDF.pdfView.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Used for dynamic instantiation from different contexts of decoders with default constructors.
 * <p>
 * 用于从不同上下文动态实例化具有默认构造函数的解码器。
 */
public interface DecoderFactory<T> {
    /**
     * Implementations may build the decoder through a no-argument constructor by reflection, which
     * is why these checked exceptions are declared; callers must handle a failed construction.
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
