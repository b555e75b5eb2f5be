package com.tencent.map.search;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.sosomap.Package;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps an encoded request struct in the Package the route service takes: command number and
 * name, and a sequence number that grows with each request of this packer.
 */
public class RequestPacker {
    private final AtomicInteger seqNo = new AtomicInteger();

    public Package pack(int cmd, String cmdName, JceStruct request) {
        Package requestPackage = new Package();
        requestPackage.cmd = cmd;
        requestPackage.cmdName = cmdName;
        requestPackage.seqNo = seqNo.incrementAndGet();
        requestPackage.body = request.toByteArray("UTF-8");
        return requestPackage;
    }
}
