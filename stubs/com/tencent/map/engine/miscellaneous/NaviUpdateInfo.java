package com.tencent.map.engine.miscellaneous;

/*
 * Stand-in for the guidance engine's navigation update (closed engine code), as a navigation
 * manager is handed it: the roads, the distance to the next event and to the end (m), the time
 * left (minutes), the speed (km/h) and the turn kind of the next event.
 */
public class NaviUpdateInfo {

    private final NavDriveEventInfo event;

    public NaviUpdateInfo(NavDriveEventInfo event) {
        this.event = event;
    }

    public String getCurrentRoadName() {
        return event.getCurrentRoadName();
    }

    public String getNextRoadName() {
        return event.getNextRoadName();
    }

    public int getDistanceToNextRoad() {
        return event.getDistanceToNextRoad();
    }

    public int getLeftDistance() {
        return event.getLeftDistance();
    }

    public int getLeftTime() {
        return event.getLeftTime();
    }

    public int getCurrentSpeed() {
        return event.getCurrentSpeed();
    }

    public int getDirection() {
        return event.getDirection();
    }
}
