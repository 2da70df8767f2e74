/*
 * Holds an int code, a description string, a message and a list of CssBean records, each with an
 * int state and two strings. Neither class implements Serializable, and no method does more than
 * read or write its own field.
 */
package com.melretia.artsign.entry;

import java.util.List;

//客服实体类
public class KeFuEntry {

    private int code;
    private String customerServiceDesc;
    private String msg;
    /**
     * Null until setCss is called. getCss returns this same list, not a copy.
     */
    private List<CssBean> css;

    public int getCode() {
        return code;
    }

    public String getCustomerServiceDesc() {
        return customerServiceDesc;
    }

    public String getMsg() {
        return msg;
    }

    public List<CssBean> getCss() {
        return css;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCustomerServiceDesc(String customerServiceDesc) {
        this.customerServiceDesc = customerServiceDesc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCss(List<CssBean> css) {
        this.css = css;
    }

    /**
     * Static nested record whose fields default to 0 and null, so an unset state reads as 0, the
     * same as an explicit 0.
     */
    public static class CssBean {

        private int state;
        private String wecharQRcode;
        private String wechat;

        public int getState() {
            return state;
        }

        public String getWecharQRcode() {
            return wecharQRcode;
        }

        public String getWechat() {
            return wechat;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setWecharQRcode(String wecharQRcode) {
            this.wecharQRcode = wecharQRcode;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
