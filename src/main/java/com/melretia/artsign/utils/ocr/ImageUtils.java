/*
 * Reads a whole file into memory in 8 KB chunks. A missing path throws FileNotFoundException, and
 * try-with-resources closes the stream on every path.
 */
package com.melretia.artsign.utils.ocr;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * 读取图片文件的全部字节
     */
    public static byte[] readBytes(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file, so an empty file gives an empty array.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
