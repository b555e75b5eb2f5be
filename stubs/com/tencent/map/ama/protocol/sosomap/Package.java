package com.tencent.map.ama.protocol.sosomap;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/*
 * Stand-in for the route service's protocol (outside code): the envelope of a request or answer:
 * the command (number and name), a sequence number, the encoded struct of the command, and tags.
 */
public final class Package extends JceStruct {
    public int cmd;
    public String cmdName = "";
    public int seqNo;
    public byte[] body = new byte[0];
    public ArrayList<Tag> vTag = new ArrayList<>();

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(cmd, 0);
        out.write(cmdName, 1);
        out.write(seqNo, 2);
        out.write(body, 3);
        out.write(vTag, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        cmd = in.read(0, 0, true);
        cmdName = in.readString(1, true);
        seqNo = in.read(0, 2, false);
        body = in.read(new byte[0], 3, true);
        ArrayList<Tag> tags = in.readList(new Tag(), 4, false);
        vTag = tags != null ? tags : new ArrayList<>();
    }

    /** The value of the tag of that key, or null. */
    public byte[] getTagValue(String key) {
        for (Tag tag : vTag) {
            if (key.equals(tag.getKey())) {
                return tag.getValue();
            }
        }
        return null;
    }
}
