/*
 * Looks up a region code for a province and city through the address service and remembers each
 * code it finds. One singleton instance serves all callers with an in-memory cache.
 */
package cn.com.pelnotor.kanyu.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import zenvavik.service.Services;

import retrofit.Call;
import retrofit.Response;

public class RegionCodeHelper {

    private static final RegionCodeHelper instance = new RegionCodeHelper();

    public static RegionCodeHelper getInstance() {
        return instance;
    }


    private RegionCodeHelper() {

    }

    private Map<String, String> cache = new HashMap<>();

    @NonNull
    private String buildCacheKey(@Nullable String provinceName, @Nullable String cityName) {
        // Null names appear as the text null, so a null province and city give the key null-null.
        return "" + provinceName + "-" + cityName;
    }

    @Nullable
    public String getRegionCode(@Nullable String province, @Nullable String city) {
        String cacheKey = buildCacheKey(province, city);
        if (cache.containsKey(cacheKey)) {
            return cache.get(cacheKey);
        }
        Call<compat.json.Response<String>> call = Services.addressService.getAddressCode(province, city);
        try {
            // execute() runs the request synchronously and blocks the calling thread until the
            // response or an IOException arrives.
            Response<compat.json.Response<String>> response = call.execute();
            if (response.isSuccess()) {
                compat.json.Response<String> info = response.body();
                if (info != null) {
                    String code = info.getPayload();
                    if (code != null) {
                        // Only non-null codes are cached, so failed or empty lookups are tried
                        // again on the next call.
                        cache.put(cacheKey, code);
                        return code;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

}
