/*
 * Serves the flower data-source contract from the network, but only image recognition does real
 * work. loadFlowersInfo sends an ImageBody through Services.flowerService and relays the result to
 * the caller's callback, and sync cancels that request. getInstance hands out one shared instance.
 * The call field keeps only the latest request, so sync cannot reach an earlier one. The other
 * contract methods have empty bodies and report nothing to their callbacks.
 */
package cn.com.pelnotor.kanyu.data.source.remote;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.utils.CallUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.Page;
import zenvavik.bean.post.ImageBody;
import zenvavik.service.Services;

import retrofit.Call;

public class FlowersRemoteDataSource implements FlowersDataSource {

    /**
     * Most recent request made by loadFlowersInfo; each new call overwrites it, and sync cancels
     * whatever it holds.
     */
    private Call<Response<Page<FlowerInfo>>> call;

    private static FlowersRemoteDataSource instance;

    private FlowersRemoteDataSource() {


    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FlowersRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new FlowersRemoteDataSource();
        }
        return instance;
    }

    @Override
    public void loadFlowers(@NonNull LoadFlowersCallback callback) {
    }

    @Override
    public void loadFlowersPage(int page, int size, LoadFlowersCallback callback) {

    }

    @Override
    public void loadAllFlowers(@NonNull LoadFlowersCallback callback) {
    }

    @Override
    public void getFlowerById(@NonNull String flowerId, @NonNull GetFlowerCallback callback) {

    }

    @Override
    public void sync() {
        CallUtils.cancelQuietly(call);
    }

    @Override
    public void saveFlower(@NonNull FlowerInfo flower) {

    }

    @Override
    public void updateFlower(@NonNull FlowerInfo flower) {

    }

    @Override
    public void deleteFlower(@NonNull String flowerId) {

    }

    @Override
    public void loadFlowersInfo(@NonNull ImageBody body, LoadFlowersInfoCallback callback) {
        // A null body yields a null image string and therefore a null id, and the request is still
        // sent with the null body.
        String base64Image = body != null ? body.getBase64Image() : null;
        String id = null;
        if (null != base64Image) {
            // The id is five characters cut from near the end of the Base64 text: for a
            // 100-character string this takes indices 90 to 94. A string shorter than 10
            // characters makes substring throw.
            id = base64Image.substring(base64Image.length() - 10, base64Image.length() - 5);
        }
        this.call = Services.flowerService.getImageInfo(id, body);
        this.call.enqueue(new ListenerCallback<Response<Page<FlowerInfo>>>() {
            @Override
            public void onResponse(Response<Page<FlowerInfo>> response) {
                // Hands the response payload, a page of FlowerInfo, straight to the caller without
                // checking it.
                callback.onFlowersInfoLoaded(response.getPayload());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public boolean hasFlowers() {
        return false;
    }

    @Override
    public void clearFlowers() {
    }

    @Override
    public void replaceFlowerByCropPath(String addFlowerImagePath, @NonNull FlowerInfo flower) {

    }
}
