// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as seen by headers and refresh listeners; implemented by SmartRefreshLayout.
 */
public interface RefreshLayout {
}
