package com.qq.taf.jce;

/*
 * Stand-in for the JCE (TARS) protocol library (outside code): thrown when bytes do not hold the
 * struct being read (a required tag missing, a field of another type, data cut short).
 */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
