package com.quasanex.app.huov9.model;

/**
 * One row of the local sign-in store: a sign (or claim) date and, for sign dates, its deadline.
 */
public class SignDateModel {
    private int id;
    private String date;
    private String deadline;

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
