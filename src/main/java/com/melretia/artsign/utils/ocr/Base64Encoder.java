package com.melretia.artsign.utils.ocr;

import android.util.Base64;

public class Base64Encoder {

    /**
     * Standard Base64 on one line (no line breaks), as the OCR service expects.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
