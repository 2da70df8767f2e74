/*
 * Holds only the code and message of the exam start and complete replies; it has no setters.
 */
package com.melretia.artsign.entry;

/**
 * Reply of xk/exam/startExam and xk/exam/completeExam.
 */
public class CompleteExamEntry {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
