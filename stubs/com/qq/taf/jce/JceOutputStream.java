package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collection;

/*
 * Stand-in for the JCE (TARS) protocol library's writer (outside code). Each field starts with a
 * head: the tag and a type code in one byte (tag in the high four bits), or with the tag in the
 * following byte when it is 15 or more. Integers take the smallest size that holds them (a zero
 * takes none), big-endian; strings carry a 1- or 4-byte length; a list carries its size, then
 * each element under tag 0; a byte array is a simple list of bytes; a struct is its fields between
 * a begin and an end head. (Maps, which the reader skips, are not written by these structs.)
 */
public class JceOutputStream {

    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    private Charset charset = Charset.forName("UTF-8");

    public void setServerEncoding(String encoding) {
        charset = Charset.forName(encoding);
    }

    public byte[] toByteArray() {
        return buf.toByteArray();
    }

    void writeHead(int type, int tag) {
        if (tag < 15) {
            buf.write((tag << 4) | type);
        } else {
            buf.write((15 << 4) | type);
            buf.write(tag);
        }
    }

    private void writeBigEndian(long value, int bytes) {
        for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) {
            buf.write((int) (value >>> shift) & 0xff);
        }
    }

    public void write(boolean value, int tag) {
        write((byte) (value ? 1 : 0), tag);
    }

    public void write(byte value, int tag) {
        write((long) value, tag);
    }

    public void write(short value, int tag) {
        write((long) value, tag);
    }

    public void write(int value, int tag) {
        write((long) value, tag);
    }

    public void write(long value, int tag) {
        if (value == 0) {
            writeHead(JceType.ZERO, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(JceType.BYTE, tag);
            writeBigEndian(value, 1);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(JceType.SHORT, tag);
            writeBigEndian(value, 2);
        } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            writeHead(JceType.INT, tag);
            writeBigEndian(value, 4);
        } else {
            writeHead(JceType.LONG, tag);
            writeBigEndian(value, 8);
        }
    }

    public void write(float value, int tag) {
        writeHead(JceType.FLOAT, tag);
        writeBigEndian(Float.floatToIntBits(value), 4);
    }

    public void write(double value, int tag) {
        writeHead(JceType.DOUBLE, tag);
        writeBigEndian(Double.doubleToLongBits(value), 8);
    }

    public void write(String value, int tag) {
        byte[] bytes = value.getBytes(charset);
        if (bytes.length <= 255) {
            writeHead(JceType.STRING1, tag);
            buf.write(bytes.length);
        } else {
            writeHead(JceType.STRING4, tag);
            writeBigEndian(bytes.length, 4);
        }
        buf.write(bytes, 0, bytes.length);
    }

    public void write(byte[] value, int tag) {
        writeHead(JceType.SIMPLE_LIST, tag);
        writeHead(JceType.BYTE, 0);
        write(value.length, 0);
        buf.write(value, 0, value.length);
    }

    public void write(JceStruct value, int tag) {
        writeHead(JceType.STRUCT_BEGIN, tag);
        value.writeTo(this);
        writeHead(JceType.STRUCT_END, 0);
    }

    public void write(Collection<?> value, int tag) {
        writeHead(JceType.LIST, tag);
        write(value.size(), 0);
        for (Object element : value) {
            write(element, 0);
        }
    }

    /** An element of a list or map, written by its runtime type. */
    public void write(Object value, int tag) {
        if (value instanceof Byte) {
            write(((Byte) value).byteValue(), tag);
        } else if (value instanceof Boolean) {
            write(((Boolean) value).booleanValue(), tag);
        } else if (value instanceof Short) {
            write(((Short) value).shortValue(), tag);
        } else if (value instanceof Integer) {
            write(((Integer) value).intValue(), tag);
        } else if (value instanceof Long) {
            write(((Long) value).longValue(), tag);
        } else if (value instanceof Float) {
            write(((Float) value).floatValue(), tag);
        } else if (value instanceof Double) {
            write(((Double) value).doubleValue(), tag);
        } else if (value instanceof String) {
            write((String) value, tag);
        } else if (value instanceof byte[]) {
            write((byte[]) value, tag);
        } else if (value instanceof JceStruct) {
            write((JceStruct) value, tag);
        } else if (value instanceof Collection) {
            write((Collection<?>) value, tag);
        } else {
            throw new IllegalArgumentException("no JCE encoding for " + (value == null ? "null" : value.getClass()));
        }
    }
}
