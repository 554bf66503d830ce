/*
 * Byte-stream helpers: copyStream is the core loop, readBytes and copyStreamBuffered call it with
 * a 1024-byte buffer, and closeQuietly closes a stream while swallowing IOException.
 */
package unnamed;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

@Deprecated
public final class StreamUtils {

    @Deprecated
    public static byte[] readBytes(InputStream inputStream, boolean closeInputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Collects every byte in memory; closing the ByteArrayOutputStream along with the input
        // does not affect the collected bytes.
        copyStream(inputStream, output, closeInputStream, 1024);
        return output.toByteArray();
    }

    @ResultIgnorabilityUnspecified
    @Deprecated
    public static long copyStream(InputStream inputStream, OutputStream output, boolean closeStreams, int bufferSize) throws IOException {
        // Counts the bytes actually written. For example, a 2500-byte stream read with a 1024-byte
        // buffer may arrive as reads of 1024, 1024 and 452, returning 2500.
        long copied = 0;
        byte[] buffer = new byte[bufferSize];
        try {
            while (true) {
                int n = inputStream.read(buffer, 0, bufferSize);
                if (n == -1) {
                    return copied;
                }
                copied += n;
                output.write(buffer, 0, n);
            }
        } finally {
            // Runs on normal end and on exceptions alike, so with closeStreams set both streams
            // are closed even if a read or write fails.
            if (closeStreams) {
                closeQuietly(inputStream);
                closeQuietly(output);
            }
        }
    }

    @ResultIgnorabilityUnspecified
    @Deprecated
    public static long copyStreamBuffered(InputStream input, OutputStream output) throws IOException {
        // Never closes either stream; the caller keeps ownership.
        return copyStream(input, output, false, 1024);
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
