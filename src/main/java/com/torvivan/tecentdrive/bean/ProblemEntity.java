package com.torvivan.tecentdrive.bean;

/**
 * A help question; its id opens /maas/api/problem/problemDetail/{problemId}.
 */
public class ProblemEntity {
    private int problemId;
    private String title;

    public int getProblemId() {
        return problemId;
    }

    public String getTitle() {
        return title;
    }
}
