/*
 * Starts a local HTTP server that returns fixed JSON, points the JVM's HTTP proxy at it, checks
 * that Controller.fetchWPImage maps title and url, then stops the server and expects an
 * IOException.
 */
package com.ixmera.wordpressgallery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ixmera.wordpressgallery.models.WPImage;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import org.junit.Test;

public class ControllerTest {

    @Test
    public void fetchWPImage() throws IOException {
        // Port 0 binds a free ephemeral port, which is read back below for the proxy setting.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/media-site.example/wp-content/raveparty/service.php", exchange -> {
            final byte[] body = "{\"title\":\"Dune\",\"url\":\"a.jpg\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        final WPImage image = Controller.fetchWPImage();
        assertEquals("Dune", image.title);
        assertEquals("a.jpg", image.url);
        server.stop(0);
        // With the server stopped, the proxied connection fails, so the fetch must surface
        // IOException.
        assertThrows(IOException.class, Controller::fetchWPImage);
    }
}
