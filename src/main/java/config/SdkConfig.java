package config;

import com.infelt.ilog.LoggerConfig;

/**
 * Build-wide settings of the V2X SDK. This is the open package (开放包): simplifyVersion false,
 * so setHGpsInfoListener answers false and init runs ContextBootstrap.
 */
public class SdkConfig {

    /**
     * Handed to LoggerHelper.initLogger by V2XModule.init; V2XConfig.setIsLog switches it.
     */
    public static LoggerConfig loggerConfig = new LoggerConfig();

    public static String flavor = "open";

    public static boolean simplifyVersion = false;

    /**
     * When set, the speed given through V2XModule.offerCustomGpsInfo (GSpeed) is reported in
     * place of the GPS speed.
     */
    public static boolean gpsSpeedEnabled = false;
}
