/*
 * Sends a file on disk as an OkHttp request body, typed by its extension, sized by the file
 * length, and copied into the sink in 2048-byte chunks.
 */
package app.core;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {
    private File file;
    private SourceProvider sourceProvider;
    private final int offset;

    public interface SourceProvider {
        okio.Source getSource();
    }

    public FileRequestBody(File file) {
        this.file = file;
        this.sourceProvider = null;
        this.offset = 0;
    }

    @Override
    public MediaType contentType() {
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(this.file.toString());
        String type = null;
        if (fileExtension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        if (type == null) {
            type = "image/*";
        }
        return MediaType.parse(type);
    }

    @Override
    public long contentLength() throws IOException {
        return this.file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        this.file.length();
        byte[] readBuffer = new byte[2048];
        InputStream inputStream = new FileInputStream(this.file);
        try {
            while (true) {
                // Each read fills at most 2048 bytes and only the count read is written; a
                // 5000-byte file goes out as 2048, 2048 and 904 bytes, then read returns -1 and
                // the loop ends.
                int read = inputStream.read(readBuffer);
                if (read != -1) {
                    sink.write(readBuffer, 0, read);
                } else {
                    inputStream.close();
                    return;
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            inputStream.close();
        }
    }
}
