package com.qq.taf.jce;

import java.lang.reflect.Constructor;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the JCE (TARS) protocol library's reader (outside code): reads what JceOutputStream
 * writes. Fields are read by ascending tag; a field of a tag the reader does not ask for is
 * skipped, and a field that is absent gives the default (or JceDecodeException when required).
 */
public class JceInputStream {

    private final ByteBuffer bb;
    /**
     * This stub defaults strings to UTF-8. The TARS library's reader starts with GBK, so callers
     * that rely on that default must call setServerEncoding to read the same text.
     */
    private Charset charset = Charset.forName("UTF-8");
    private int fieldType;

    public JceInputStream(byte[] data) {
        bb = ByteBuffer.wrap(data);
    }

    public void setServerEncoding(String encoding) {
        charset = Charset.forName(encoding);
    }

    /** Type and tag of the head at the current position, packed as type << 8 | tag, unread. */
    private int peekHead() {
        int first = bb.get(bb.position()) & 0xff;
        int tag = first >> 4;
        if (tag == 15) {
            tag = bb.get(bb.position() + 1) & 0xff;
        }
        return ((first & 0x0f) << 8) | tag;
    }

    private int readHead() {
        int head = peekHead();
        bb.position(bb.position() + ((bb.get(bb.position()) & 0xf0) == 0xf0 ? 2 : 1));
        return head;
    }

    /** Moves to the field of the tag; false, with nothing read, when this struct has none. */
    private boolean skipToTag(int tag) {
        try {
            while (bb.hasRemaining()) {
                int head = peekHead();
                int type = head >> 8;
                int headTag = head & 0xff;
                if (type == JceType.STRUCT_END || headTag > tag) {
                    return false;
                }
                readHead();
                if (headTag == tag) {
                    fieldType = type;
                    return true;
                }
                skipField(type);
            }
            return false;
        } catch (BufferUnderflowException | IndexOutOfBoundsException e) {
            // Data cut short throws here. The TARS library's skipToTag instead catches the
            // underflow and treats the tag as absent, so an optional field there gets its default
            // rather than an exception.
            throw new JceDecodeException("data ends inside a field before tag " + tag);
        }
    }

    private boolean findField(int tag, boolean required) {
        if (skipToTag(tag)) {
            return true;
        }
        if (required) {
            throw new JceDecodeException("required tag " + tag + " not found");
        }
        return false;
    }

    private void skipField(int type) {
        switch (type) {
            case JceType.BYTE:
                skip(1);
                break;
            case JceType.SHORT:
                skip(2);
                break;
            case JceType.INT:
            case JceType.FLOAT:
                skip(4);
                break;
            case JceType.LONG:
            case JceType.DOUBLE:
                skip(8);
                break;
            case JceType.STRING1:
                skip(bb.get() & 0xff);
                break;
            case JceType.STRING4:
                skip(bb.getInt());
                break;
            case JceType.MAP:
            case JceType.LIST: {
                int count = read(0, 0, true) * (type == JceType.MAP ? 2 : 1);
                for (int i = 0; i < count; i++) {
                    skipField(readHead() >> 8);
                }
                break;
            }
            case JceType.SIMPLE_LIST:
                readHead();
                skip(read(0, 0, true));
                break;
            case JceType.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceType.STRUCT_END:
            case JceType.ZERO:
                break;
            default:
                throw new JceDecodeException("unknown field type " + type);
        }
    }

    private void skip(int bytes) {
        bb.position(bb.position() + bytes);
    }

    private void skipToStructEnd() {
        while (true) {
            int type = readHead() >> 8;
            if (type == JceType.STRUCT_END) {
                return;
            }
            skipField(type);
        }
    }

    private long readInteger(int tag) {
        switch (fieldType) {
            case JceType.ZERO:
                return 0;
            case JceType.BYTE:
                return bb.get();
            case JceType.SHORT:
                return bb.getShort();
            case JceType.INT:
                return bb.getInt();
            case JceType.LONG:
                return bb.getLong();
            default:
                throw new JceDecodeException("tag " + tag + " is not an integer (type " + fieldType + ")");
        }
    }

    public boolean read(boolean def, int tag, boolean required) {
        return findField(tag, required) ? readInteger(tag) != 0 : def;
    }

    public byte read(byte def, int tag, boolean required) {
        return findField(tag, required) ? (byte) readInteger(tag) : def;
    }

    public short read(short def, int tag, boolean required) {
        return findField(tag, required) ? (short) readInteger(tag) : def;
    }

    public int read(int def, int tag, boolean required) {
        return findField(tag, required) ? (int) readInteger(tag) : def;
    }

    public long read(long def, int tag, boolean required) {
        return findField(tag, required) ? readInteger(tag) : def;
    }

    public float read(float def, int tag, boolean required) {
        return findField(tag, required) ? (float) readReal(tag) : def;
    }

    public double read(double def, int tag, boolean required) {
        return findField(tag, required) ? readReal(tag) : def;
    }

    private double readReal(int tag) {
        switch (fieldType) {
            case JceType.ZERO:
                return 0;
            case JceType.FLOAT:
                return bb.getFloat();
            case JceType.DOUBLE:
                return bb.getDouble();
            default:
                throw new JceDecodeException("tag " + tag + " is not a real number (type " + fieldType + ")");
        }
    }

    public String readString(int tag, boolean required) {
        if (!findField(tag, required)) {
            return null;
        }
        int length;
        if (fieldType == JceType.STRING1) {
            length = bb.get() & 0xff;
        } else if (fieldType == JceType.STRING4) {
            length = bb.getInt();
        } else {
            throw new JceDecodeException("tag " + tag + " is not a string (type " + fieldType + ")");
        }
        byte[] bytes = new byte[length];
        bb.get(bytes);
        return new String(bytes, charset);
    }

    public byte[] read(byte[] def, int tag, boolean required) {
        if (!findField(tag, required)) {
            return def;
        }
        if (fieldType != JceType.SIMPLE_LIST) {
            throw new JceDecodeException("tag " + tag + " is not a byte array (type " + fieldType + ")");
        }
        readHead();
        byte[] bytes = new byte[read(0, 0, true)];
        bb.get(bytes);
        return bytes;
    }

    /** A struct of proto's class; proto only gives the class. */
    public <T extends JceStruct> T read(T proto, int tag, boolean required) {
        if (!findField(tag, required)) {
            return null;
        }
        if (fieldType != JceType.STRUCT_BEGIN) {
            throw new JceDecodeException("tag " + tag + " is not a struct (type " + fieldType + ")");
        }
        T struct = newInstance(proto);
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }

    /** A list whose elements are of sample's type (a list sample gives a list of lists). */
    public <T> ArrayList<T> readList(T sample, int tag, boolean required) {
        if (!findField(tag, required)) {
            return null;
        }
        if (fieldType != JceType.LIST) {
            throw new JceDecodeException("tag " + tag + " is not a list (type " + fieldType + ")");
        }
        int size = read(0, 0, true);
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readElement(sample));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private <T> T readElement(T sample) {
        Object value;
        if (sample instanceof Boolean) {
            value = read(false, 0, true);
        } else if (sample instanceof Byte) {
            value = read((byte) 0, 0, true);
        } else if (sample instanceof Short) {
            value = read((short) 0, 0, true);
        } else if (sample instanceof Integer) {
            value = read(0, 0, true);
        } else if (sample instanceof Long) {
            value = read(0L, 0, true);
        } else if (sample instanceof Float) {
            value = read(0f, 0, true);
        } else if (sample instanceof Double) {
            value = read(0d, 0, true);
        } else if (sample instanceof String) {
            value = readString(0, true);
        } else if (sample instanceof byte[]) {
            value = read((byte[]) null, 0, true);
        } else if (sample instanceof JceStruct) {
            value = read((JceStruct) sample, 0, true);
        } else if (sample instanceof List && !((List<?>) sample).isEmpty()) {
            value = readList(((List<?>) sample).get(0), 0, true);
        } else {
            throw new JceDecodeException("no JCE decoding for " + (sample == null ? "null" : sample.getClass()));
        }
        return (T) value;
    }

    private static <T extends JceStruct> T newInstance(T proto) {
        try {
            @SuppressWarnings("unchecked")
            Constructor<T> constructor = (Constructor<T>) proto.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot make a " + proto.getClass().getName() + ": " + e);
        }
    }
}
