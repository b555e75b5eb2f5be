package com.tencent.server.http;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.util.Map;

/**
 * Web page serving plugin interface for NanoHTTPD web files server.
 *
 */

public interface WebServerPlugin {
    /**
     * Check if support decode the uriResource.
     *
     * @param uri         full uri
     * @param uriResource uri resource file
     * @return if handled return true, else return false
     */
    boolean canServeUri(String uri, File uriResource);

    /**
     * Serve file request, should use NanoHTTPD.serveFile if default web pages works.
     *
     * @param uri     full uri
     * @param headers request headers
     * @param session web server session, refer to NanoHTTPD.IHTTPSession for details
     * @param file    the file node
     * @param mime    mime of file
     * @return response Response STATUS_OK if web page is fine
     */
    NanoHTTPD.Response serveFile(String uri, Map<String, String> headers, NanoHTTPD.IHTTPSession session, File file, String mime);


    /**
     * Initialize web server plugin.
     * @param parms configuration parameters
     */
    void initialize(Map<String, String> parms);
}
