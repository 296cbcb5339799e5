// Stand-in for the root-detection vendor library's system file reader: only the members RootDetector calls.
package app.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class SystemReader {

    public static final class ResourceLoader {
        /** A check's result code is reported as it is (-1 would mean "go on with the next check"). */
        public int mapResult(int code) {
            return code;
        }
    }

    public static String read(String path, boolean trim, ResourceLoader loader) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        return trim ? sb.toString().trim() : sb.toString();
    }

    public static boolean probe(String path, ResourceLoader loader) {
        return new File(path).exists();
    }
}
