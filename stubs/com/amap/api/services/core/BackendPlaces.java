// Part of the AMap search stand-ins (no class of the SDK): AMap's place service is not reached;
// places are the "pois" documents of the app's backend stand-in, read under the app's own server
// setting (BusinessConstants.FLOWER_BASE_URL), on a worker thread, answered on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import zenvavik.network.BusinessConstants;

public class BackendPlaces {

    /** AMap's code for an answered search. */
    public static final int CODE_OK = 1000;
    /** AMap's code for a search that could not reach its service. */
    public static final int CODE_NETWORK_ERROR = 1804;

    public interface Answer {
        /** places is empty when code is not CODE_OK. */
        void onPlaces(List<PoiItem> places, int code);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Reads every place of the backend stand-in and answers them on the main thread. */
    public static void fetch(final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> places = new ArrayList<>();
                int code = CODE_OK;
                try {
                    places = read();
                } catch (IOException | JSONException e) {
                    code = CODE_NETWORK_ERROR;
                }
                final List<PoiItem> answered = places;
                final int answeredCode = code;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onPlaces(answered, answeredCode);
                    }
                });
            }
        }, "amap-search").start();
    }

    private static List<PoiItem> read() throws IOException, JSONException {
        URL url = new URL(BusinessConstants.FLOWER_BASE_URL + "/pois?currentPage=0&pageSize=10000");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // A body with no payload or no list answers no places with CODE_OK, not an error code.
            JSONObject page = new JSONObject(body.toString("UTF-8")).optJSONObject("payload");
            JSONArray list = page == null ? null : page.optJSONArray("list");
            List<PoiItem> places = new ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject doc = list.getJSONObject(i);
                PoiItem place = new PoiItem(doc.optString("id"),
                        new LatLonPoint(doc.optDouble("lat", 0), doc.optDouble("lng", 0)),
                        doc.optString("name"), doc.optString("address"));
                place.setCityName(doc.optString("city"));
                places.add(place);
            }
            return places;
        } finally {
            connection.disconnect();
        }
    }
}
