/*
 * Plain holder of four String picture fields with getters and setters. Unlike several entries
 * here, it does not implement Serializable.
 */
package com.melretia.artsign.entry;

public class ExtraProvinceUserInfoEntry {

    private String holdIdCardPic;
    private String idCardPic;
    private String tkPic;
    /**
     * Capitalized field name with accessors getTxPic/setTxPic. Field-based mapping sees "TxPic",
     * while accessor-based mapping sees "txPic".
     */
    private String TxPic;

    public String getHoldIdCardPic() {
        return holdIdCardPic;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public String getTkPic() {
        return tkPic;
    }

    public String getTxPic() {
        return TxPic;
    }

    public void setHoldIdCardPic(String holdIdCardPic) {
        this.holdIdCardPic = holdIdCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public void setTkPic(String tkPic) {
        this.tkPic = tkPic;
    }

    public void setTxPic(String txPic) {
        TxPic = txPic;
    }

}
