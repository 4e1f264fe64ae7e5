/*
 * Gson model of an upload reply holding two separate URL strings, image_url and url. The getters
 * return them as parsed, the setters overwrite them, and no link is kept between the two.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

/**
 * imageUrl and url come from separate keys and stay null if absent. The setters let one be built
 * without JSON.
 */
public class UploadedImage {

    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("url")
    public String url;

    public UploadedImage() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
