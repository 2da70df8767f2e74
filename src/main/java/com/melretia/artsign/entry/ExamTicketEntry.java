/*
 * Mutable data holder for one response: an int code, print settings (price, type, a screenshot
 * count, a button flag), a list of PrintPointsBean records and a list of TicketsBean records. It
 * has no logic. Each getter returns the stored field and each setter overwrites it, so whatever
 * fills the object decides every value. The outer class and both nested classes implement
 * Serializable, so a whole entry with its lists can go through Java serialization, provided the
 * list objects put into it are serializable too.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and serialized copies of the old shape then fail to read
 * back with InvalidClassException.
 */
public class ExamTicketEntry implements Serializable {

    private int code;
    /**
     * Stays null until setPrintPoints runs. getPrintPoints does not substitute an empty list, so
     * code that iterates the result must check for null first.
     */
    private List<PrintPointsBean> printPoints;
    private int printPrice;
    private int printType;
    /**
     * Boxed Integer, unlike the neighbouring int fields, so it defaults to null rather than 0 and
     * "not set" stays distinct from zero. Auto-unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer screenShots;
    private int showPrintButton;
    private List<TicketsBean> tickets;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this entry.
     */
    public List<PrintPointsBean> getPrintPoints() {
        return printPoints;
    }

    public int getPrintPrice() {
        return printPrice;
    }

    public int getPrintType() {
        return printType;
    }

    public Integer getScreenShots() {
        return screenShots;
    }

    public int getShowPrintButton() {
        return showPrintButton;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getPrintPoints.
     */
    public void setPrintPoints(List<PrintPointsBean> printPoints) {
        this.printPoints = printPoints;
    }

    public void setPrintPrice(int printPrice) {
        this.printPrice = printPrice;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public void setScreenShots(Integer screenShots) {
        this.screenShots = screenShots;
    }

    public void setShowPrintButton(int showPrintButton) {
        this.showPrintButton = showPrintButton;
    }

    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    /**
     * Static nested class, so instances exist without an enclosing ExamTicketEntry and hold no
     * hidden reference to one.
     */
    public static class TicketsBean implements Serializable {

        private int enrollId;
        private String examBatch;
        /**
         * Both exam dates are primitive longs, so an unset date reads as 0 rather than null. No
         * unit or conversion is applied in this class.
         */
        private long examEndDate;
        private long examStartDate;
        private String examTime;
        private String firstName;
        /**
         * The accessor pair isChecked()/setChecked follows bean naming for a property called
         * "checked". Code that maps by field name sees "isChecked", while code that goes through
         * the accessors sees "checked". Renaming either side splits the two views.
         */
        private boolean isChecked;
        private int majorId;
        private String message;
        private String pointName;
        /**
         * Boxed Long, so null can mark an absent value. Unboxing it into a long while it is null
         * throws NullPointerException.
         */
        private Long printDealId;
        private String printPointAddress;
        private String printPointName;
        /**
         * Boxed like printDealId, so null and 0 are different states.
         */
        private Integer printTimes;
        private int publishStatus;
        private String secondName;
        private int showTicket;
        private String status;
        private String ticketUrl;
        private String txmCode;

        public int getEnrollId() {
            return enrollId;
        }

        public String getExamBatch() {
            return examBatch;
        }

        public long getExamEndDate() {
            return examEndDate;
        }

        public long getExamStartDate() {
            return examStartDate;
        }

        public String getExamTime() {
            return examTime;
        }

        public String getFirstName() {
            return firstName;
        }

        public int getMajorId() {
            return majorId;
        }

        public String getMessage() {
            return message;
        }

        public String getPointName() {
            return pointName;
        }

        public Long getPrintDealId() {
            return printDealId;
        }

        public String getPrintPointAddress() {
            return printPointAddress;
        }

        public String getPrintPointName() {
            return printPointName;
        }

        public Integer getPrintTimes() {
            return printTimes;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public String getSecondName() {
            return secondName;
        }

        public int getShowTicket() {
            return showTicket;
        }

        public String getStatus() {
            return status;
        }

        public String getTicketUrl() {
            return ticketUrl;
        }

        public String getTxmCode() {
            return txmCode;
        }

        /**
         * Reads the isChecked field, which is false until setChecked(true) is called.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setEnrollId(int enrollId) {
            this.enrollId = enrollId;
        }

        public void setExamBatch(String examBatch) {
            this.examBatch = examBatch;
        }

        public void setExamEndDate(long examEndDate) {
            this.examEndDate = examEndDate;
        }

        public void setExamStartDate(long examStartDate) {
            this.examStartDate = examStartDate;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setPrintDealId(Long printDealId) {
            this.printDealId = printDealId;
        }

        public void setPrintPointAddress(String printPointAddress) {
            this.printPointAddress = printPointAddress;
        }

        public void setPrintPointName(String printPointName) {
            this.printPointName = printPointName;
        }

        public void setPrintTimes(Integer printTimes) {
            this.printTimes = printTimes;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public void setShowTicket(int showTicket) {
            this.showTicket = showTicket;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }

        public void setTxmCode(String txmCode) {
            this.txmCode = txmCode;
        }
    }

    /**
     * One print-point record, also static and Serializable, so it can sit in the outer list and be
     * serialized with it.
     */
    public static class PrintPointsBean implements Serializable {

        private String nearbyPointName;
        private String printPointAddress;
        /**
         * Primitive int id, so an unset id reads as 0.
         */
        private int printPointId;
        private String printPointName;
        private String printPointPhone;
        private String printPointPic;

        public String getNearbyPointName() {
            return nearbyPointName;
        }

        public String getPrintPointAddress() {
            return printPointAddress;
        }

        public int getPrintPointId() {
            return printPointId;
        }

        public String getPrintPointName() {
            return printPointName;
        }

        public String getPrintPointPhone() {
            return printPointPhone;
        }

        public String getPrintPointPic() {
            return printPointPic;
        }

        public void setNearbyPointName(String nearbyPointName) {
            this.nearbyPointName = nearbyPointName;
        }

        public void setPrintPointAddress(String printPointAddress) {
            this.printPointAddress = printPointAddress;
        }

        public void setPrintPointId(int printPointId) {
            this.printPointId = printPointId;
        }

        public void setPrintPointName(String printPointName) {
            this.printPointName = printPointName;
        }

        public void setPrintPointPhone(String printPointPhone) {
            this.printPointPhone = printPointPhone;
        }

        public void setPrintPointPic(String printPointPic) {
            this.printPointPic = printPointPic;
        }
    }
}
