/*
 * Gson model for a home response, holding the ad_list and news_list arrays; either is null when
 * its key is absent.
 */
package app.classification.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("ad_list")
    public List<AdItem> adList;

    @SerializedName("news_list")
    public List<NewsItem> newsList;

    public List<AdItem> getAdList() {
        return adList;
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
