// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while pulled. Only Translate (header moves down together with the content)
 * is used, and it is what SmartRefreshLayout does.
 */
public enum SpinnerStyle {
    Translate
}
