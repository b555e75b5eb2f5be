package com.torvivan.tecentdrive.bean;

/**
 * A message of /maas/api/message/list. createTime is in seconds (0 when unknown).
 */
public class MsgData {
    private String title;
    private String content;
    public long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
