/*
 * Holds identity data mapped by Gson: a type string and two image references, with a validity
 * check on the type.
 */
package app.address.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class IdentityInfo {

    @SerializedName("is_shenfen")
    public String identityType;
    @SerializedName("zheng")
    public String backImage;
    @SerializedName("fan")
    public String frontImage;

    public IdentityInfo() {
    }

    /**
     * True only for "0" or "2". Null, "1" or any other value gives false.
     */
    public boolean isIdentityValid() {
        return TextUtils.equals(identityType, "0") || TextUtils.equals(identityType, "2");
    }


    public String getIdentityType() {
        return identityType;
    }

    public String getBackImage() {
        return frontImage;
    }

    public String getFrontImage() {
        return backImage;
    }

}
