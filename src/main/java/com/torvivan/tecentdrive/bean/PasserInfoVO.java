/*
 * Holds a trip order's passenger as userId, nickname and head, readable through getters only, with
 * no setters or constructor arguments.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

/**
 * The passenger of a trip order (UserTripVOList.passerInfoVO).
 */
public class PasserInfoVO implements Serializable {
    private int userId;
    private String nickname;
    private String head;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }
}
