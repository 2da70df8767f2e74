// Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpHeaders): only the members this app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers, in insertion order; a later put of the same name replaces the value. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
