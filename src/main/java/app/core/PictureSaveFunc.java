package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

/**
 * Writes the taken picture's bytes to the helper's output file when subscribed; emits the file,
 * or the write error.
 */
final class PictureSaveFunc implements Func0<Observable<File>> {
    private final CameraHelper cameraHelper;
    private final byte[] data;

    PictureSaveFunc(CameraHelper cameraHelper, byte[] data) {
        this.cameraHelper = cameraHelper;
        this.data = data;
    }

    @Override
    public Observable<File> call() {
        File file = cameraHelper.outputFile;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            return Observable.error(e);
        }
        return Observable.just(file);
    }
}
