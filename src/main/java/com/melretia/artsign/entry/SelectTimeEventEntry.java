/*
 * Carries a chosen exam time as a type string, a time string, an exam id and a major id, with
 * accessors only and just the default constructor.
 */
package com.melretia.artsign.entry;

public class SelectTimeEventEntry {
    private String type;
    private String time;
    /**
     * exam_id is a String while examId in SelectTimeEntry.ExamTimesBean is an int, so moving a
     * value between them needs String.valueOf or Integer.parseInt.
     */
    private String exam_id;
    private int majorId;

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getExam_id() {
        return exam_id;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }
}
