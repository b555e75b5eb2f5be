/*
 * Starts a JDK HttpServer on a free loopback port, points OkHttpUtil at it through
 * SERVER_PROPERTY, and records each request's method, path and token header in arrival order. Each
 * call blocks on a latch until its callback fires, so requests reach the server one after another
 * and the recorded list keeps their order.
 */
package com.torvivan.tecentdrive.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OkHttpUtilTest {
    private HttpServer server;
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port; the real port is read back from getAddress
        // below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when no token header was sent, and that is recorded as
            // token=null.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " token="
                    + exchange.getRequestHeaders().getFirst("token"));
            byte[] body = "{\"code\":200}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(OkHttpUtil.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(OkHttpUtil.SERVER_PROPERTY);
    }

    private String call(java.util.function.Consumer<OkHttpUtil.NetCall> request) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        String[] body = new String[1];
        request.accept(new OkHttpUtil.NetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                body[0] = response.body().string();
                done.countDown();
            }

            @Override
            public void failed(Call call, IOException e) {
                body[0] = "failed: " + e;
                done.countDown();
            }
        });
        // await returns false after 10 seconds without throwing, so a hung request returns null
        // and fails on an assertion instead.
        done.await(10, TimeUnit.SECONDS);
        return body[0];
    }

    @Test
    public void pathsAndSensorUrlsGoToTheConfiguredServerWithTheToken() throws Exception {
        OkHttpUtil http = OkHttpUtil.getInstance();
        assertEquals("{\"code\":200}", call(cb -> http.getDataTokenAsyn("/maas/api/message/list?limit=15", "tk1", cb)));
        // A full URL keeps its path and query, yet the request still lands on the configured
        // server, as the second recorded line shows.
        call(cb -> http.getDataAsyn("https://sensors.example:8443/api/nearsensor?lat=30.6&lon=104.0&distance=10000", cb));
        call(cb -> http.postDataAsynHard("/beatles/api/order/sendMyOrder", Collections.singletonMap("relId", "3"), "tk2", cb));

        assertEquals("GET /maas/api/message/list?limit=15 token=tk1", seen.get(0));
        assertEquals("GET /api/nearsensor?lat=30.6&lon=104.0&distance=10000 token=null", seen.get(1));
        assertEquals("POST /beatles/api/order/sendMyOrder token=tk2", seen.get(2));
    }

    @Test
    public void aNullTokenSendsNoHeader() throws Exception {
        call(cb -> OkHttpUtil.getInstance().getDataTokenAsyn("/maas/api/agreement/info/APP_LEGAL_AND_PRIVACY", null, cb));
        assertEquals("GET /maas/api/agreement/info/APP_LEGAL_AND_PRIVACY token=null", seen.get(0));
    }
}
