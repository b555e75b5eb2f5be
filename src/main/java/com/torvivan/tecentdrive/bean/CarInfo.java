/*
 * Plain public-field holder of one vehicle's descriptive and identifying text, with no behaviour.
 */
package com.torvivan.tecentdrive.bean;

public class CarInfo {

    public String brand;
    public String carColor;
    public String carType;
    public String carImg;
    public String carModel;
    public String vehicleNo;
    public String frameNumber;
    public String engineNumber;
    public String powerType;


}
