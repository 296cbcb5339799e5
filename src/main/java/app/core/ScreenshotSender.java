package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Persists the last screenshot, its params and view-node data to files under the session's title
 * directory, and on the next initialize uploads whatever files are still there.
 */
public final class ScreenshotSender extends SessionListener {
    public ScreenshotSender(ProfileData data) {
        this.session = data;
    }
    private final ProfileData session;

    private String sequenceNumber = "1000000";

    /**
     * Returns an empty array when the path is null or listing fails; File.list can also return
     * null, which is passed through to the caller.
     */
    private String[] listPendingScreenshots() {
        // 检查截图目录
        String[] screenshots = new String[0];
        String absolutePath = this.session.getFilesDirPath();
        Log.v(Constants.TAG, "Absolute path: " + absolutePath);
        if (absolutePath != null) {
            try {
                File video_dir = new File(absolutePath + "/");
                // Matches files whose names contain the "lanviza-last-screenshot" prefix; their
                // suffix is ".<sessionToken>.<timestamp>".
                screenshots = video_dir.list(new PrefixFilenameFilter("lanviza-last-screenshot"));
                if (screenshots == null || screenshots.length <= 0) {
                    Log.v(Constants.TAG, "No previous screenshot found");
                } else {
                    Log.v(Constants.TAG, "Found " + screenshots.length  + " screenshots");
                }
            } catch (Exception e) {
                Log.e(Constants.TAG, "Can't send old screenshot",e);
            }
        }

        return screenshots;
    }

    @Override
    public final void initialize(Context context) {
        String[] screenshots = listPendingScreenshots();

        // A null result from listing would throw here, since the loop does not check for it.
        for (String screenshot_filename : screenshots) {
            try {

                Log.v(Constants.TAG, "Sending " + screenshot_filename);

                // 读取屏幕截图图像
                File screenshot_file = new File(this.session.getFilesDirPath() + "/" +
                        screenshot_filename);
                byte[] screenshot = ReportFiles.readBytes(screenshot_file);

                // 读取参数文件
                String screenshot_params_name = screenshot_filename.
                        replace("lanviza-last-screenshot", "lanviza-screenshot-params");
                String screenshot_params_filename = this.session.getFilesDirPath() + "/" +
                        screenshot_params_name;
                ObjectInputStream params_input = new ObjectInputStream(
                        new FileInputStream(screenshot_params_filename));

                @SuppressWarnings("unchecked")
                Map<String, String> screenshotParams = (Map<String, String>)
                        params_input.readObject();

                // Without a collector there is nowhere to send, and this returns from initialize
                // entirely, leaving any later screenshots unsent too.
                if (!screenshotParams.containsKey("collector")) {
                    return;
                }

                String collector = screenshotParams.get("collector");
                // Removed so the collector is not sent as an upload parameter.
                screenshotParams.remove("collector");

                this.session.getViewState();

                EndpointClient endpointClient = new EndpointClient(collector);

                String screenshot_viewNode_name = screenshot_filename.
                        replace("lanviza-last-screenshot", "lanviza-last-viewnode");
                String screenshot_vieNode_filename = this.session.getFilesDirPath() +
                        "/"+screenshot_viewNode_name;

                // View-node failures are caught separately so the screenshot itself is still sent.
                try {
                    File viewNodeFile = new File(screenshot_vieNode_filename);
                    String viewNodeData = ReportFiles.readString(viewNodeFile);

                    String sessionToken = screenshotParams.get("sessionToken");
                    // The handler is given the view-node file name, presumably so it can delete
                    // that file once the send completes.
                    FileCleanupHandler fileCleanupHandler = new FileCleanupHandler(screenshot_viewNode_name);
                    endpointClient.sendGzipJson("20190408-f555ebc", sessionToken, viewNodeData, fileCleanupHandler, EndpointClient.buildUrl(endpointClient.baseUrl,StringTable.stringKey01,"20190408-f555ebc",sessionToken));
                } catch (Exception e) {
                    Log.e(Constants.TAG, "Can't find a viewNode " + screenshot_vieNode_filename, e);
                }

                screenshotParams.put("seq",sequenceNumber);
                // The screenshot and params files are handed to the cleanup handler, so they stay
                // on disk for another attempt if the upload fails.
                endpointClient.uploadImage(screenshotParams,screenshot,
                        new FileCleanupHandler(screenshot_file.getAbsolutePath(),screenshot_params_filename));
            } catch (Exception e) {
                Log.e(Constants.TAG, "Could not send last screenshot data from "+screenshot_filename, e);
            }
        }
    }
    @Override
    public final void showRestaurantProfile(Context context, RestaurantProfileContract restaurantProfileContract) {
        if (restaurantProfileContract == null) {
            return;
        }
        // Saves nothing unless there is a valid session and video is enabled.
        if (!this.session.isSessionActive()) {
            Log.v(Constants.TAG, "SaveLastScreenshot can't work, no valid session");
            return;
        }

        if (!this.session.getConfig().isVideoEnabled()) {
            Log.v(Constants.TAG, "SaveLastScreenshot can't work, video is disabled");
            return;
        }

        Bitmap bitmap = restaurantProfileContract.bitmap;
        ProfileImageSource reorderView = restaurantProfileContract.imageSource;

        long timestamp = System.currentTimeMillis();

        // 保存屏幕截图
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        outputStream.reset();

        SessionConfig pricing = this.session.getConfig();
        int quality = pricing.getJpegQuality();

        // Scale is applied to both sides; e.g. 1080x1920 at 0.5 becomes 540x960, and the int cast
        // truncates.
        int newWidth = (int) (bitmap.getWidth() * pricing.getScale());
        int newHeight = (int) (bitmap.getHeight() * pricing.getScale());

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        byte[] image = outputStream.toByteArray();
        // All three files use the same timestamp so initialize can pair them by name.
        File screenshotFile = new File(this.session.getFilesDirPath() + "/lanviza-last-screenshot." +
            this.session.getSession().sessionToken + "." + timestamp);
        ReportFiles.writeBytes(screenshotFile, image);

        // 建立单独的文件来保存参数
        Map<String, String> parameters = new HashMap<String, String>(8);
        parameters.put("sessionToken", this.session.getSession().sessionToken);
        // This is a second clock reading, so it may differ slightly from the file-name timestamp.
        parameters.put("timestamp", String.valueOf(System.currentTimeMillis()));
        parameters.put(Keys.idKey,this.session.getUserId() != null ? this.session.getUserId() : "NONE");
        parameters.put("type","0");
        parameters.put("collector",this.session.getSession().client.baseUrl);
        File screenshotParametersFile = new File(this.session.getFilesDirPath() +
                "/lanviza-screenshot-params." + this.session.getSession().sessionToken + "." + timestamp);
        ReportFiles.writeParams(screenshotParametersFile, parameters);

        Object viewNodeObject = reorderView;

        // 保存viewNode数据
        if (viewNodeObject != null) {
            try {
                File viewNodeDataFile = new File(this.session.getFilesDirPath() +
                        "/lanviza-last-viewnode." + this.session.getSession().sessionToken +
                        "." + timestamp);
                Map<String, Object> payload = new HashMap<String, Object>(2);
                payload.put("seq",sequenceNumber);
                payload.put("viewNode",viewNodeObject);
                Event event = new Event(23,payload);

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(event.toJson());
                JSONObject jsonResult = new JSONObject();
                jsonResult.put("events", jsonArray);
                String jsonEvents = jsonResult.toString();
                ReportFiles.writeString(viewNodeDataFile, jsonEvents);
            } catch (Throwable e) {
                // 忽略
            }
        }
    }
}
