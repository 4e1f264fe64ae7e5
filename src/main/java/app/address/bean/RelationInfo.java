/*
 * Groups Account objects read by Gson: one under "zhuzh", one under "ziji", and a list under
 * "zlist", each returned as stored.
 */
package app.address.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationInfo {

    @SerializedName("zhuzh")
    public Account host;
    @SerializedName("ziji")
    public Account self;
    @SerializedName("zlist")
    public List<Account> children;

    public RelationInfo() {
    }

    public Account getHost() {
        return host;
    }

    public Account getSelf() {
        return self;
    }

    public List<Account> getChildren() {
        return children;
    }
}
