package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Builds a multipart/form-data body: each part is separated by the boundary, and the closing
 * boundary is written once, by the last file part or by the caller.
 */
public final class Multipart {
    public final String boundary;
    public final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    public boolean finished = false;
    private boolean started = false;

    public Multipart(String boundary) {
        this.boundary = boundary;
    }

    /** Writes the opening boundary before the first part; later parts follow the previous part's boundary. */
    public final void startPart() {
        if (!started) {
            try {
                stream.write(("--" + boundary + "\r\n").getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            started = true;
        }
    }

    public final void addFile(String key, String fileName, byte[] content, String contentType, boolean last) {
        startPart();
        try {
            stream.write(("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n").getBytes());
            stream.write(("Content-Type: " + contentType + "\r\n\r\n").getBytes());
            stream.write(content);
            if (last) {
                stream.write(("\r\n--" + boundary + "--\r\n").getBytes());
                finished = true;
            } else {
                stream.write(("\r\n--" + boundary + "\r\n").getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
