package com.tencent.map.navigation.guidance.data;

/*
 * Stand-in for the car guidance engine's data (closed engine code): a highway instruction (the
 * next exit or junction). The engine stand-in makes none.
 */
public class HighwayInstructionInfo {
}
