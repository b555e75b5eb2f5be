package com.tencent.map.ama.data.route;

import java.util.ArrayList;

/**
 * The enlarged images of a crossing, as the route service gives them for a route segment.
 */
public class IntersectionInfo {

    public ArrayList<Image> images = new ArrayList<>();

    /**
     * One enlarged image: the URLs of the crossing's drawing (pattern) and of the arrow of the
     * turn drawn over it, and the kind of base it goes on (type).
     */
    public static class Image {
        public String pattern;
        public String arrow;
        public int type;
    }
}
