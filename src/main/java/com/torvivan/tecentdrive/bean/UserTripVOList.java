/*
 * Serializable pair joining a passer info object with a UserTripOrderVO; TripInfoData keeps a list
 * of these, and both members stay null until set.
 */
package com.torvivan.tecentdrive.bean;

import java.io.Serializable;

public class UserTripVOList implements Serializable {
    private PasserInfoVO passerInfoVO;
    private UserTripOrderVO userTripOrderVO;

    public void setPasserInfoVO(PasserInfoVO passerInfoVO) {
        this.passerInfoVO = passerInfoVO;
    }

    public PasserInfoVO getPasserInfoVO() {
        return passerInfoVO;
    }

    public void setUserTripOrderVO(UserTripOrderVO userTripOrderVO) {
        this.userTripOrderVO = userTripOrderVO;
    }

    public UserTripOrderVO getUserTripOrderVO() {
        return userTripOrderVO;
    }
}
