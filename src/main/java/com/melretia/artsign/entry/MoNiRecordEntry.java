/*
 * Holds four independent boolean flags, exam, hk, know and rc, each false until its setter is
 * called, with isX getters and setX setters.
 */
package com.melretia.artsign.entry;

public class MoNiRecordEntry {

    private boolean exam;
    private boolean hk;
    private boolean know;
    private boolean rc;

    public boolean isExam() {
        return exam;
    }

    public boolean isHk() {
        return hk;
    }

    public boolean isKnow() {
        return know;
    }

    public boolean isRc() {
        return rc;
    }

    public void setExam(boolean exam) {
        this.exam = exam;
    }

    public void setHk(boolean hk) {
        this.hk = hk;
    }

    public void setKnow(boolean know) {
        this.know = know;
    }

    public void setRc(boolean rc) {
        this.rc = rc;
    }
}
