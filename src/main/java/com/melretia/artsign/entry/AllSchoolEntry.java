/*
 * Mutable holder for a reply with a code, a message, display strings (title, content, footer,
 * button text), a miniappId, an optional interfaceType and a list of MonitorWechatsBean items.
 * Getters and setters only read and write fields, with no validation. Neither class implements
 * Serializable.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class AllSchoolEntry {

    private int code;
    private String msg;
    private String buttonText;
    private String content;
    private String footer;
    private String title;
    private String miniappId;

    /**
     * interfaceType is declared after its own accessors but is an ordinary instance field. As a
     * boxed Integer it reads back null when never set, whereas the int code reads back 0. Callers
     * that unbox it must therefore handle null.
     */
    public Integer getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(Integer interfaceType) {
        this.interfaceType = interfaceType;
    }

    private Integer interfaceType;
    /**
     * Holds the list reference that was passed in, not a copy, and is null until set.
     */
    private List<MonitorWechatsBean> monitorWechats;

    public String getButtonText() {
        return buttonText;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getFooter() {
        return footer;
    }

    public String getMiniappId() {
        return miniappId;
    }

    public List<MonitorWechatsBean> getMonitorWechats() {
        return monitorWechats;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setMiniappId(String miniappId) {
        this.miniappId = miniappId;
    }

    public void setMonitorWechats(List<MonitorWechatsBean> monitorWechats) {
        this.monitorWechats = monitorWechats;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One item of monitorWechats: an int id, the wechat and wechatLabel strings, a qrUrl string,
     * and int type and isFull values. These are stored as given; nothing here interprets them.
     */
    public static class MonitorWechatsBean {

        private int id;
        private String wechat;
        private String qrUrl;
        private String wechatLabel;
        private int type;
        private int isFull;

        public int getId() {
            return id;
        }

        public String getWechat() {
            return wechat;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public String getWechatLabel() {
            return wechatLabel;
        }

        public int getType() {
            return type;
        }

        public int getIsFull() {
            return isFull;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }

        public void setWechatLabel(String wechatLabel) {
            this.wechatLabel = wechatLabel;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIsFull(int isFull) {
            this.isFull = isFull;
        }
    }
}
