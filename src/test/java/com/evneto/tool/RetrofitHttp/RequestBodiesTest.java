/*
 * Checks two request shapes the app sends to the server replacement. An image uploaded through
 * UpImgUtil must come back byte for byte from the URL the upload answers. A JSON array posted with
 * RetrofitHttp.postJson must be stored as one dynamic record per element. Both tests keep the
 * asynchronous callback's result in a one-element array and poll until it is set.
 */
package com.evneto.tool.RetrofitHttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evneto.AppTestCase;
import com.evneto.advertisement.utils.UpImgUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** What the server replacement reads from the bodies the app sends: a multipart file, a JSON array. */
public class RequestBodiesTest extends AppTestCase {

    @Test
    public void anUploadsUrlServesTheSameBytesBack() throws Exception {
        // every byte value, and lines that look like a part's boundary and headers
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < 256; i++) {
            bytes.write(i);
        }
        // These bytes imitate a boundary line and part headers inside the file body, so splitting
        // on them while reading the multipart request would change the bytes that come back.
        bytes.write("\r\n--boundary\r\nContent-Disposition: form-data; name=\"x\"\r\n\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), bytes.toByteArray());

        String[] url = new String[1];
        UpImgUtil.upLoad(RuntimeEnvironment.getApplication(), image.getPath(), new UpImgUtil.upImgInterface() {
            @Override
            public void onSuccess(String answered) {
                url[0] = answered;
            }

            @Override
            public void onFail() {
                // Failure sets a non-null marker so the wait ends, and the URL assertion then
                // fails with that text as its message.
                url[0] = "failed";
            }
        });
        waitFor("the upload", () -> url[0] != null);
        // The answered URL must start with the address in the server.url system property and keep
        // the .jpg extension.
        assertTrue(url[0], url[0].startsWith(System.getProperty("server.url")) && url[0].endsWith(".jpg"));
        try (InputStream in = new URL(url[0]).openStream()) {
            // Reading the whole stream must give the 256 byte values plus the imitated headers, in
            // order.
            assertArrayEquals(bytes.toByteArray(), in.readAllBytes());
        }
    }

    @Test
    public void aJsonArrayBodyStoresOneRecordAnElement() {
        String[] reply = new String[1];
        RetrofitHttp.getInstance().postJson("/dynamic/insertBatch",
                "[{\"filmId\":\"f1\",\"type\":0,\"text\":\"第一条\"},{\"filmId\":\"f1\",\"type\":2,\"packageText\":\"第二条\"}]",
                new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        reply[0] = data;
                    }

                    @Override
                    public void onFail(String error) {
                        reply[0] = error;
                    }
                });
        waitFor("the reply", () -> reply[0] != null);
        // The reply's data array holds one entry per element sent, here 2.
        assertEquals(2, JsonParser.parseString(reply[0]).getAsJsonObject().get("data").getAsJsonArray().size());
        List<Map<String, Object>> stored = server.find("dynamic", Map.of("filmId", "f1"));
        assertEquals(2, stored.size());
        assertEquals("第一条", stored.get(0).get("text"));
        // Stored records follow the array order, and numeric type values come back as strings, so
        // 0 is compared as "0".
        assertEquals("0", stored.get(0).get("type"));
        assertEquals("第二条", stored.get(1).get("packageText"));
        assertEquals("2", stored.get(1).get("type"));
    }
}
