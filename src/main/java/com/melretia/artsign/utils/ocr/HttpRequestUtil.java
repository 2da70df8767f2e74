/*
 * Sends one blocking form-encoded POST and returns the whole reply body as UTF-8 text. The token
 * is joined onto url with nothing between, so any separator must already end url.
 */
package com.melretia.artsign.utils.ocr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequestUtil {

    /**
     * Posts params as a form body to url + accessToken and returns the reply body. Blocks, so call
     * it off the main thread. A reply status other than 2xx throws IOException.
     */
    public static String post(String url, String accessToken, String params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + accessToken).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Output must be enabled before getOutputStream is called, or that call throws.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status sends the finished body. Any non-2xx status throws before the
            // reply body is read, and the message names url without the token.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                // Decoding once, after all chunks are in, keeps whole any UTF-8 character split
                // across two reads.
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including the throws, so the connection is always released.
            connection.disconnect();
        }
    }
}
