package com.tencent.server.http;

/**
 * Web server plugin interface for NanoHTTPD web files server.
 *
 */

public interface WebServerPluginInfo {
    /**
     * Get marked known mime types
     * @return known mime types array
     */
    String[] getMimeTypes();

    /**
     * Get marked allowed index files for specific mime type, serve first matched file name if exists.
     *
     * @param mime mime type for file
     * @return expect index files
     */
    String[] getIndexFilesForMimeType(String mime);

    /**
     * Get plugin instance for the plugin info object.
     * @param uri full uri
     * @return plugin instance
     */
    WebServerPlugin getWebServerPlugin(String uri);
}
