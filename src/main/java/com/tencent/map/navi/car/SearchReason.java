/*
 * Defines the reason codes used when a route search or reroute starts. It also checks whether a
 * code is one of them and translates codes into the numbers reported to navigation callbacks.
 */
package com.tencent.map.navi.car;

import com.tencent.navi.surport.logutil.TLog;

import java.lang.reflect.Field;

public class SearchReason {

    /**
     * 因偏航重搜
     */
    public static final int SEARCH_REASON_OFF_ROUTE = 1;

    /**
     * 因道路类型更新重搜
     */
    public static final int SEARCH_REASON_ROAD_TYPE_UPDATE = 2;

    /**
     * 因主动重算路重搜
     */
    public static final int SEARCH_REASON_INITIATIVE_REROUTE = 3;

    /**
     * 因 BS 触发重算路
     */
    public static final int SEARCH_REASON_BS = 4;

    /**
     * 因 RF 触发算路
     */
    public static final int SEARCH_REASON_RF = 5;

    /**
     * 因改变导航目的地重搜
     */
    public static final int SEARCH_CHANGE_DESTINATION = 6;


    /**
     * 因改变经由点重搜
     */
    public static final int SEARCH_CHANGE_WAY_POINTS = 7;

    /**
     * Reads every public field of this class by reflection and compares its int value with reason,
     * so a new public int constant is accepted automatically. For example, 6 is defined and 8 is
     * not. If reading a field throws, the error is logged and the reason is treated as defined.
     */
    static boolean isDefinedReason(int reason) {
        try {
            Field[] fields = SearchReason.class.getFields();
            for (Field field : fields) {
                if (field != null && reason == field.getInt(SearchReason.class)) {
                    return true;
                }

            }
            return false;
        } catch (Exception e) {
            TLog.e("[reason]", 1, e.getMessage());
            return true;
        }
    }

    /**
     * External codes differ from internal ones. Off-route, road type and initiative keep 1 to 3,
     * destination change 6 becomes 4 and way point change 7 becomes 5. BS 4, RF 5 or any unknown
     * reason give -1 and write a log line.
     */
    static int toExternalReason(int reason) {
        int result = 0;
        switch (reason) {
            case SEARCH_REASON_OFF_ROUTE:
                result = 1;
                break;
            case SEARCH_REASON_ROAD_TYPE_UPDATE:
                result = 2;
                break;
            case SEARCH_REASON_INITIATIVE_REROUTE:
                result = 3;
                break;
            case SEARCH_CHANGE_DESTINATION:
                result = 4;
                break;
            case SEARCH_CHANGE_WAY_POINTS:
                result = 5;
                break;
            default:
                result = -1;
                TLog.i("[reason]", 1, "r:" + reason);
        }
        return result;
    }
}
