/*
 * Serializable value object for one review row, filled once through the constructor and read
 * through getters; each getter returns the constructor argument in its position, whatever the
 * getter is called.
 */
package com.jm.dschoolapp;

import java.io.Serializable;

public class LessonReview implements Serializable {
    private boolean active;
    private String title;
    private int grade;
    private int score;
    private int rank;
    private String remark;

    public LessonReview(boolean active, String title, int grade, int score, int rank, String remark) {
        this.active = active;
        this.title = title;
        this.grade = grade;
        this.score = score;
        this.rank = rank;
        this.remark = remark;
    }

    /**
     * Returns the active flag given to the constructor.
     */
    public boolean isReplied() {
        return this.active;
    }

    /**
     * Returns the title argument.
     */
    public String getDate() {
        return this.title;
    }

    public int getGrade() {
        return this.grade;
    }

    public int getScore() {
        return this.score;
    }

    /**
     * Returns the rank argument.
     */
    public int getAttendance() {
        return this.rank;
    }

    public String getRemark() {
        return this.remark;
    }
}
