/*
 * Blocking GET helper: fetchText reads the whole response body into memory in 1024-byte chunks and
 * returns it as a String, or null if any step throws.
 */
package com.g365.flashlight;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher
{
    public static String fetchText(String urlStr)
    {
        String result = null;
        try
        {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // Only the connect step is bounded, to five seconds; no read timeout is set.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            InputStream inStream = conn.getInputStream();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            int len = 0;
            try {
            while((len = inStream.read(buffer)) != -1)
                outStream.write(buffer, 0, len);
            } finally {
            inStream.close();
            conn.disconnect();
            }
            byte data[] = outStream.toByteArray();
            // The bytes are decoded with the platform default charset.
            result = new String(data);
        }
        catch(Exception e)
        {
            // Bad URLs, HTTP error responses and I/O failures all end here, so the method returns
            // null.
            e.printStackTrace();
        }
        return result;
    }
}
