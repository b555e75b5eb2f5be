package com.torvivan.tecentdrive.bean;

import java.util.List;

/**
 * One group of help questions (/maas/api/problem/problemList).
 */
public class KefuData {
    private List<ProblemEntity> problemEntityList;

    public List<ProblemEntity> getProblemEntityList() {
        return problemEntityList;
    }
}
