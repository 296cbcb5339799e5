package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Form fields and attached files of one recorder request; AsyncHttpRequest sends the fields as a
 * form, or as multipart when files are attached.
 */
public final class Payload {
    public final Map<String, String> params;
    public final Map<String, FileData> files = new HashMap<String, FileData>();

    public Payload() {
        this.params = new HashMap<String, String>();
    }

    public Payload(Map params) {
        this.params = new HashMap<String, String>(params);
    }

    /** One attached file: its bytes, content type and file name (either may be null). */
    public static final class FileData {
        public byte[] content;
        public String contentType;
        public String fileName;
    }
}
