package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/*
 * Stand-in for the route service's protocol (outside code): a named value sent beside a request
 * in its Package (the api key, for one).
 */
public final class Tag extends JceStruct {
    private String key = "";
    private byte[] value = new byte[0];

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(key, 0);
        out.write(value, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        key = in.readString(0, true);
        value = in.read(new byte[0], 1, false);
    }
}
