package com.tencent.map.engine.miscellaneous;

/*
 * Stand-in for the guidance engine's event info (closed engine code): the roads, the distance to
 * the next event and to the end (m), the turn kind, the time left (minutes) and the speed.
 */
public class NavDriveEventInfo {

    private String nextRoadName;
    private String currentRoadName;
    private int distanceToNextRoad;
    private int leftDistance;
    private int direction;
    private int leftTime;
    private int currentSpeed;

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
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

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }
}
