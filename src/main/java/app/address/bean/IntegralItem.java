/*
 * Gson model for one record row. The title, point and time keys map one to one, and every value
 * stays the raw string the server sent, so callers must parse point or time themselves.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the point record and of the delivery record: title, point and time, all strings.
 */
public class IntegralItem {

    @SerializedName("title")
    public String title;
    @SerializedName("point")
    public String point;
    @SerializedName("time")
    public String time;

    public IntegralItem() {
    }

    public String getPoint() {
        return point;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
