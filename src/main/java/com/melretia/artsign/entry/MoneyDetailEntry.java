package com.melretia.artsign.entry;

/**
 * One line of the enroll cost breakdown: a title and its amount, already formatted.
 */
public class MoneyDetailEntry {

    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
