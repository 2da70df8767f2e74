// Stand-in for Xiaomi MiPush (com.xiaomi.channel.commonutils.logger.LoggerInterface): only the
// members this app implements. Where MiPush log lines go (see com.xiaomi.mipush.sdk.Logger).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
