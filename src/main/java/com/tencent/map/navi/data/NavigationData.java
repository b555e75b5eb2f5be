/*
 * A mutable holder for one guidance update. The guidance fills it through its setters and the
 * views read it through its getters. It keeps no rules between its fields: any distance or time it
 * is given is stored as is.
 */
package com.tencent.map.navi.data;

import android.graphics.Bitmap;

/**
 * One guidance update shown by the navigation views: road names, distances in metres, left time
 * in minutes, speed, and the icon of the next turn.
 */
public class NavigationData {

    private String currentRoadName;
    private String nextRoadName;
    /**
     * Metres from the car to the start of nextRoadName; it counts down as the car nears the turn.
     */
    private int distanceToNextRoad;
    private int leftDistance;
    /**
     * Whole minutes, so a time under one minute that is rounded down reads as 0.
     */
    private int leftTime;
    private float currentSpeed;
    /**
     * The holder keeps the Bitmap it is given by reference, so a caller that recycles it
     * afterwards leaves the views holding a recycled icon.
     */
    private Bitmap turnIcon;

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public int getDistanceToNextRoad() {
        return distanceToNextRoad;
    }

    public void setDistanceToNextRoad(int distanceToNextRoad) {
        this.distanceToNextRoad = distanceToNextRoad;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public Bitmap getTurnIcon() {
        return turnIcon;
    }

    public void setTurnIcon(Bitmap turnIcon) {
        this.turnIcon = turnIcon;
    }
}
