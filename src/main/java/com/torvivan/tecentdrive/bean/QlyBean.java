/*
 * Nested public-field holder for a response list; each entry carries text fields plus two
 * coordinate objects that each hold lon and lat.
 */
package com.torvivan.tecentdrive.bean;

import java.util.List;

public class QlyBean {
    public List<ResponseDTO> response;

    public static class ResponseDTO {

        public String type;
        public String sensor;
        public LocationDTO location;
        public String address;
        public String prefix;
        public String subtype;
        public OfficeDTO office;

        public static class LocationDTO {
            public double lon;
            public double lat;
        }

        /**
         * Has the same shape as LocationDTO but is a separate type, so one cannot be assigned to
         * the other.
         */
        public static class OfficeDTO {
            public double lon;
            public double lat;
        }
    }
}
