package app.address.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * host, self and children map to the keys "zhuzh", "ziji" and "zlist". Each field stays null when
 * its key is absent.
 */
public class RelationInfo {

    @SerializedName("zhuzh")
    public RelationMember host;
    @SerializedName("ziji")
    public RelationMember self;
    @SerializedName("zlist")
    public List<RelationMember> children;

    public RelationInfo() {
    }

    public RelationMember getHost() {
        return host;
    }

    public RelationMember getSelf() {
        return self;
    }

    public List<RelationMember> getChildren() {
        return children;
    }
}
