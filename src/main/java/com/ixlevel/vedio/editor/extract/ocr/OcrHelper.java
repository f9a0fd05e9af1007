/*
 * Sends an image string as a form POST to an OCR endpoint through a shared OkHttp client and
 * reports recognized text or an error message through ResultCallback. The call is asynchronous:
 * parsing happens on OkHttp's callback thread, and both outcomes are posted to the main looper.
 * The reply must be a JSON object holding either an "error" string or a "lines" array.
 */
package com.ixlevel.vedio.editor.extract.ocr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片文字识别：POST image=Base64 到 OCR 服务，返回 {"lines":[...]} 或 {"error":"..."}
 */
public class OcrHelper {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * @param singleLine true 时识别出的各行直接相连，否则按行换行
     */
    public static void recognize(Context context, boolean singleLine, String image, ResultCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The endpoint comes from the "ocr.url" system property, with a built-in fallback when it
        // is unset.
        Request request = new Request.Builder()
                .url(System.getProperty("ocr.url", "http://127.0.0.1:8091/ocr"))
                .post(new FormBody.Builder().add("image", image).build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every network failure maps to one fixed message; the IOException is not passed
                // on.
                handler.post(() -> callback.onFailure("识别失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String error;
                StringBuilder content = new StringBuilder();
                try {
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonArray lines = json.getAsJsonArray("lines");
                    // "error" wins even when "lines" is present, and a reply with neither gives
                    // the generic failure.
                    error = json.has("error") ? json.get("error").getAsString() : lines == null ? "识别失败" : null;
                    for (int i = 0; error == null && i < lines.size(); i++) {
                        // Example: lines ["ab","cd"] give "ab\ncd", or "abcd" when singleLine is
                        // true; an empty array succeeds with "".
                        content.append(i > 0 && !singleLine ? "\n" : "").append(lines.get(i).getAsString());
                    }
                } catch (Exception e) {
                    // A non-JSON body, a reply that is not an object or a "lines" member that is
                    // not an array all end here as the generic failure.
                    error = "识别失败";
                } finally {
                    response.close();
                }
                // Copied into a final local so the posted lambda can capture it.
                String msg = error;
                handler.post(() -> {
                    if (msg != null) {
                        callback.onFailure(msg);
                    } else {
                        callback.onSuccess(content.toString());
                    }
                });
            }
        });
    }
}
