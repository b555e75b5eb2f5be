// Stand-in for the Tencent location SDK's TencentLocation (closed vendor SDK): one position fix
// of the device, GCJ-02 degrees.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    double getAltitude();

    /** Heading in degrees clockwise from north. */
    float getBearing();

    /** Metres. */
    float getAccuracy();

    /** Metres per second. */
    float getSpeed();

    String getProvider();

    /** Milliseconds since the epoch. */
    long getTime();
}
