// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.model.VodInfo): only
// the members this app calls. The app hands an empty one with each file; it carries nothing here.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
