/*
 * Holds a picture entry: URL from "pic", and width and height as ints, which stay 0 when their
 * keys are absent.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

public class PicInfo {

    @SerializedName("pic")
    public String picUrl;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    public PicInfo() {
    }

    public int getHeight() {
        return height;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getWidth() {
        return width;
    }
}
