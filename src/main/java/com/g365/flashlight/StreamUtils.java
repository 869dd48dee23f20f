/*
 * Reads an entire InputStream into a String in 1024-byte chunks, closing the stream once end of
 * input is reached.
 */
package com.g365.flashlight;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils
{
  public static String readStream(InputStream inputStream)
    throws IOException
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // A null stream gives null, not an empty string, so callers must check for it.
    if (inputStream != null)
    {
      byte[] buffer = new byte[1024];
      while (true)
      {
        int read = inputStream.read(buffer);
        if (read == -1)
        {
          outputStream.close();
          inputStream.close();
          System.out.println("" + outputStream.size());
          // Decoded with the platform default charset, which is UTF-8 on Android.
          return new String(outputStream.toByteArray());
        }
        outputStream.write(buffer, 0, read);
      }
    }
    return null;
  }
}
