package com.qq.taf.jce;

/*
 * Stand-in for the JCE (TARS) protocol library's struct base (outside code): a struct writes its
 * fields to a JceOutputStream and reads them back from a JceInputStream, each field under its tag.
 */
public abstract class JceStruct {

    public abstract void writeTo(JceOutputStream out);

    public abstract void readFrom(JceInputStream in);

    /** The struct's fields in the tagged binary encoding, strings in the given charset. */
    public byte[] toByteArray(String encoding) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encoding);
        writeTo(out);
        return out.toByteArray();
    }
}
