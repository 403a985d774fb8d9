/*
 * Fetches JSON over HTTP from a fixed service URL and parses it into a WPImage with Gson.
 * fetchWPImage opens a reader through getInputStream, parses it, and closes it in a finally block
 * through closeReader.
 */
package com.ixmera.wordpressgallery.util;

import com.ixmera.wordpressgallery.models.WPImage;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Controller {

    public static final String ROOT_URL = "http://gallery-host.example/";
    public static final String WPIMAGE_URL = ROOT_URL+"media-site.example/wp-content/raveparty/";
    /**
     * Connect timeout in milliseconds: 45 * 1000 = 45000, so 45 seconds; it bounds only
     * connecting, not reading.
     */
    private static final int CONNECTION_TIMEOUT = 45 * 1000;

    private static BufferedReader getInputStream(final String urlString) throws IOException {
        // Only spaces are encoded, so "a b" becomes "a%20b".
        final String safeUrl = urlString.replaceAll(" ", "%20");
        final URL url = new URL(safeUrl);
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(CONNECTION_TIMEOUT);
        return new BufferedReader(new InputStreamReader(conn.getInputStream()));
    }

    public static WPImage fetchWPImage() throws IOException {
        final String urlString = WPIMAGE_URL+"service.php";
        // Starts null so closeReader skips closing if getInputStream throws.
        BufferedReader in = null;
        try {
            // try to get the InputStream
            in = getInputStream(urlString);
            return new GsonBuilder().create().fromJson(in, WPImage.class);
        } finally {
            closeReader(in);
        }
    }

    private static void closeReader(final BufferedReader in) {
        if (in != null) {
            try {
                // A close failure is ignored so it never replaces the result or exception of
                // fetchWPImage.
                in.close();
            } catch (final IOException e) {
                /** Don't worry about it */
            }
        }
    }
}
