// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): only the members this app calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No caching: every request goes to the network. */
    NO_CACHE
}
