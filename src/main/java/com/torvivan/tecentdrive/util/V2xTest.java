/*
 * Builds sample V2X records for tests. Each private helper fills one V2xBean with a showTime, a
 * type code and one payload, then appends it to the shared static list that getTest returns. The
 * helpers use type 0 for collision data, 1 for web text and 2 for traffic lights, while addString
 * takes its type from the caller. JSONDATA holds the same kinds of record as a JSON array, with
 * showTime rising from 10 to 21.
 */
package com.torvivan.tecentdrive.util;

import com.torvivan.tecentdrive.bean.V2xBean;
import com.tencent.v2xlib.bean.collision.CollisionData;
import com.tencent.v2xlib.bean.trafficlight.LightInfo;
import com.tencent.v2xlib.bean.trafficlight.TrafficLightDataV2;
import com.tencent.v2xlib.bean.trafficlight.TrafficLights;
import com.tencent.v2xlib.bean.webMsg.TxtWebMsg;
import com.tencent.v2xlib.bean.webMsg.WebMsgData;

import java.util.ArrayList;
import java.util.List;

public class V2xTest {
    /**
     * Light colour codes; the colour 2 used throughout JSONDATA matches RED.
     */
    private static final int RED = 2;
    private static final int YELLOW = 3;
    private static final int GREEN = 1;

    /**
     * Every helper appends here and getTest returns this list itself, so records accumulate and
     * callers see later additions; nothing here clears it.
     */
    private static List<V2xBean> data = new ArrayList<>();

    public static List<V2xBean> getTest() {
        return data;
    }

    /**
     * Five sample records: one collision (objtype 5, orientation 2), two speed texts each pairing
     * a short line with a longer one that matches a VoiceMap template with the number filled in,
     * and two all-red light frames one second apart whose countdown drops from 10 to 9.
     */
    static final String JSONDATA = "[{\n" +
            "\t\"collisionData\": {\n" +
            "\t\t\"coltype\": 0,\n" +
            "\t\t\"distance\": 0.0,\n" +
            "\t\t\"flag\": 0,\n" +
            "\t\t\"level\": 0,\n" +
            "\t\t\"objtype\": 5,\n" +
            "\t\t\"orientation\": 2,\n" +
            "\t\t\"sendtime\": 0\n" +
            "\t},\n" +
            "\t\"showTime\": 10,\n" +
            "\t\"type\": 0\n" +
            "}, {\n" +
            "\t\"showTime\": 15,\n" +
            "\t\"type\": 1,\n" +
            "\t\"webMsgData\": {\n" +
            "\t\t\"txtMsg\": {\n" +
            "\t\t\t\"texts\": [\"前方限速60km/h\", \"前方限速60，请注意控制车速\"],\n" +
            "\t\t\t\"txtNum\": 0\n" +
            "\t\t}\n" +
            "\t}\n" +
            "}, {\n" +
            "\t\"showTime\": 15,\n" +
            "\t\"type\": 1,\n" +
            "\t\"webMsgData\": {\n" +
            "\t\t\"txtMsg\": {\n" +
            "\t\t\t\"texts\": [\"建议车速50km/h\", \"建议车速为50公里每小时，本路段畅行\"],\n" +
            "\t\t\t\"txtNum\": 0\n" +
            "\t\t}\n" +
            "\t}\n" +
            "}, {\n" +
            "\t\"showTime\": 20,\n" +
            "\t\"trafficLightDataV2\": {\n" +
            "\t\t\"dis\": 0,\n" +
            "\t\t\"ele\": 0.0,\n" +
            "\t\t\"heading\": 0.0,\n" +
            "\t\t\"lat\": 0.0,\n" +
            "\t\t\"lights\": {\n" +
            "\t\t\t\"back\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 10\n" +
            "\t\t\t},\n" +
            "\t\t\t\"left\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 10\n" +
            "\t\t\t},\n" +
            "\t\t\t\"right\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 10\n" +
            "\t\t\t},\n" +
            "\t\t\t\"straight\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 10\n" +
            "\t\t\t}\n" +
            "\t\t},\n" +
            "\t\t\"lng\": 0.0,\n" +
            "\t\t\"time\": 0\n" +
            "\t},\n" +
            "\t\"type\": 2\n" +
            "}, {\n" +
            "\t\"showTime\": 21,\n" +
            "\t\"trafficLightDataV2\": {\n" +
            "\t\t\"dis\": 0,\n" +
            "\t\t\"ele\": 0.0,\n" +
            "\t\t\"heading\": 0.0,\n" +
            "\t\t\"lat\": 0.0,\n" +
            "\t\t\"lights\": {\n" +
            "\t\t\t\"back\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 9\n" +
            "\t\t\t},\n" +
            "\t\t\t\"left\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 9\n" +
            "\t\t\t},\n" +
            "\t\t\t\"right\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 9\n" +
            "\t\t\t},\n" +
            "\t\t\t\"straight\": {\n" +
            "\t\t\t\t\"color\": 2,\n" +
            "\t\t\t\t\"time\": 9\n" +
            "\t\t\t}\n" +
            "\t\t},\n" +
            "\t\t\"lng\": 0.0,\n" +
            "\t\t\"time\": 0\n" +
            "\t},\n" +
            "\t\"type\": 2\n" +
            "}]";

    /**
     * Only coltype, objtype and orientation are set; distance, level and the other CollisionData
     * fields keep what the constructor gives them, so addCol(10, 0, 5, 2) reproduces the first
     * JSONDATA record.
     */
    private static void addCol(long showTime, int coltype, int objtype, int orientation) {
        V2xBean v2xBean = new V2xBean();
        v2xBean.showTime = showTime;
        v2xBean.type = 0;
        CollisionData collisionData = new CollisionData();
        collisionData.coltype = coltype;
        collisionData.objtype = objtype;
        collisionData.orientation = orientation;
        v2xBean.collisionData = collisionData;
        data.add(v2xBean);
    }

    /**
     * The caller picks the type code, and the bean carries a plain string in strMsg instead of a
     * structured payload.
     */
    private static void addString(long showTime, int type, String strMsg) {
        V2xBean v2xBean = new V2xBean();
        v2xBean.showTime = showTime;
        v2xBean.type = type;
        v2xBean.strMsg = strMsg;
        data.add(v2xBean);
    }

    private static void addText(long showTime, String text1, String text2) {
        V2xBean v2xBean = new V2xBean();
        v2xBean.showTime = showTime;
        v2xBean.type = 1;
        WebMsgData data = new WebMsgData();
        data.txtMsg = new TxtWebMsg();
        // Always exactly two texts, like the texts arrays in JSONDATA; txtNum is left as
        // constructed.
        data.txtMsg.texts = new String[2];
        data.txtMsg.texts[0] = text1;
        data.txtMsg.texts[1] = text2;
        v2xBean.webMsgData = data;
        // Qualified because an unqualified data here would name the local WebMsgData, not the
        // static list.
        V2xTest.data.add(v2xBean);
    }

    /**
     * A direction gets a LightInfo only when its flag is true; otherwise its paired colour and
     * time are ignored and that field stays as constructed, ifCenter controlling the straight
     * light. Example: all four flags true with colour 2 and time 10 reproduces the fourth JSONDATA
     * record.
     */
    private static void addTra(long showTime, boolean ifLeft, int leftColor, int leftTime, boolean ifCenter, int straightColor, int straightTime, boolean ifRight, int rightColor, int rightTime, boolean ifBack, int backColor, int backTime) {
        V2xBean v2xBean = new V2xBean();
        v2xBean.showTime = showTime;
        v2xBean.type = 2;
        TrafficLightDataV2 trafficLightDataV2 = new TrafficLightDataV2();
        trafficLightDataV2.lights = new TrafficLights();
        if (ifLeft) {
            trafficLightDataV2.lights.left = new LightInfo(leftColor, leftTime);
        }
        if (ifCenter) {
            trafficLightDataV2.lights.straight = new LightInfo(straightColor, straightTime);
        }
        if (ifRight) {
            trafficLightDataV2.lights.right = new LightInfo(rightColor, rightTime);
        }
        if (ifBack) {
            trafficLightDataV2.lights.back = new LightInfo(backColor, backTime);
        }
        v2xBean.trafficLightDataV2 = trafficLightDataV2;
        data.add(v2xBean);
    }
}
