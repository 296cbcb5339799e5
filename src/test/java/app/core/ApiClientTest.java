package app.core;

import com.obvaria.network.NetworkTimeOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

/** The app's client and the clients wrapped from it for another configuration. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /** A header source added to the client (as the app adds its session and language headers) is sent by a client wrapped from it. */
    @Test
    public void wrappedClientSendsAddedHeaders() throws Exception {
        List<Request> sent = new ArrayList<>();
        NetworkConfig config = new NetworkConfig(NetworkTimeOut.TIMEOUT_SHORT, "http://127.0.0.1/", Files.createTempDirectory("cache").toFile());
        config.interceptors.add(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body(ResponseBody.create(null, "")).build();
        });
        ApiClient client = new ApiClient(Collections.singleton(() -> Collections.singletonMap("Accept", "application/json")),
                config, new NetworkAuthenticator());
        client.setAuthListener(() -> Collections.singletonMap("Accept-Language", "id"));

        client.wrap(config).getHttpClient().newCall(new Request.Builder().url(config.baseUrl).build()).execute().close();

        assertEquals("application/json", sent.get(0).header("Accept"));
        assertEquals("id", sent.get(0).header("Accept-Language"));
    }
}
