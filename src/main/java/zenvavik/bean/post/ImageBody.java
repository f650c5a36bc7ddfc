/*
 * Packs one image with device id, user id, location, a source code and a POI id, for conversion to
 * JSON with Gson. The @SerializedName annotations set JSON keys that differ from the Java field
 * names. poiId has no annotation and keeps its own name as its key. The constructor sets all six
 * fields, and only the image has a getter.
 */
package zenvavik.bean.post;

import com.google.gson.annotations.SerializedName;

/**
 * 通过网络识别
 */

public class ImageBody {

    /**
     * 相机
     */
    public static final int SRC_CAMERA  = 2;
    /**
     * 相册
     */
    public static final int SRC_GALLERY = 3;

    @SerializedName("deviceid")
    private String mDeviceId;

    @SerializedName("userid")
    private String mUserId;

    @SerializedName("position")
    private String mLocation;

    /**
     * The image travels as a string in the "image" key. The getter returns it unchanged.
     */
    @SerializedName("image")
    private String mBase64Image;
    /**
     * Written under the key "imageOrigin". The constructor accepts any int, and SRC_CAMERA (2) and
     * SRC_GALLERY (3) are the named values.
     */
    @SerializedName("imageOrigin")
    private int    src;

    private String poiId;

    public String getBase64Image() {
        return mBase64Image;
    }

    public ImageBody(String deviceId, String userId, String location, String base64Image, int src, String poiId) {
        mDeviceId = deviceId;
        mUserId = userId;
        mLocation = location;
        mBase64Image = base64Image;
        this.src = src;
        this.poiId = poiId;
    }
}
