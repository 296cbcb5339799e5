/*
 * A response handler that deletes the local files whose paths were given at construction, but only
 * after a successful response; failures leave the files in place.
 */
package app.core;

import java.io.File;

public final class FileCleanupHandler extends AsyncResponseHandler {

    private String[] files;

    public FileCleanupHandler(String... files) {
        super();
        this.files = files;
    }


    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);

        if (files != null && files.length != 0) {
            for (String filePath : files) {
                try {
                    File file = new File(filePath);
                    // The boolean result of delete is ignored, so a file that cannot be removed is
                    // kept without notice.
                    file.delete();
                } catch (Exception e) {
                    // best effort, ignore
                }
            }
        }
    }
}
