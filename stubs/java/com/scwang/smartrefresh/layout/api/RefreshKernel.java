// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to RefreshHeader.onInitialized; the app's header calls nothing on it.
 */
public interface RefreshKernel {
}
