/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that ApiClient turns into a
 * working implementation. Each method maps to a path relative to AppConfig.BASE_URL and returns an
 * RxJava Observable of ApiResult wrapping the response type. Reads send query parameters, and
 * writes post form-encoded bodies, most with a token field. No request goes out until the
 * Observable is subscribed.
 */
package app.network;

import app.address.model.Address;
import app.address.bean.AddressDetail;
import app.address.bean.ApplyDetail;
import app.address.bean.ApplyRecord;
import app.address.bean.UploadedImage;
import app.address.bean.ContributionInfo;
import app.address.bean.GoodsInfo;
import app.address.bean.IdentityInfo;
import app.address.bean.IntegralInfo;
import app.address.bean.RelationInfo;
import app.account.model.InvestmentInfo;
import app.account.model.QrUserInfo;
import app.account.model.UserDetail;
import app.address.region.Province;
import app.address.region.Street;
import app.address.region.Town;
import app.article.model.ArticleLink;
import app.article.model.NewsItem;
import app.classification.model.ClassifyData;
import app.classification.model.HomeData;
import app.classification.model.MallData;
import app.classification.model.knowledge.RecycleForm;
import app.goods.model.Category;
import app.goods.model.Goods;
import app.user.model.ContactInfo;
import app.user.model.UserInfo;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit appends them after the base URL's own path: a base
     * ending in /api/ gives /api/index/index. Returning Observable needs an RxJava call adapter on
     * the Retrofit instance.
     */
    @GET("index/index")
    Observable<ApiResult<HomeData>> getHomeData();

    /**
     * Paging values are passed as strings. Retrofit leaves a null query argument out of the URL
     * instead of sending it empty.
     */
    @GET("news/index")
    Observable<ApiResult<ClassifyData>> getClassifyData(@Query("id") String id, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("news/details")
    Observable<ApiResult<NewsItem>> getArticle(@Query("id") String id);

    @GET("index/chengshi")
    Observable<ApiResult<List<Province>>> getProvinces();

    @GET("index/qu")
    Observable<ApiResult<List<Town>>> getTowns(@Query("id") String cityId);

    @GET("index/jiedao")
    Observable<ApiResult<List<Street>>> getStreets(@Query("id") String districtId);

    @GET("index/toudidian")
    Observable<ApiResult<List<Address>>> getAddresses();

    /**
     * Sent exactly as written, with an upper-case G, while the other goods paths use lower case.
     */
    @GET("Goods/index")
    Observable<ApiResult<MallData>> getMallData(
            @Query("cat_id") String catId,
            @Query("page") String page,
            @Query("page_size") String pageSize
    );

    @GET("goods/quyu")
    Observable<ApiResult<List<Category>>> getCategories();

    @GET("goods/details")
    Observable<ApiResult<Goods>> getGoods(@Query("id") String goodsId);

    @FormUrlEncoded
    @POST("goods/exchange")
    Observable<ApiResult<String>> exchange(
            @Field("token") String token,
            @Field("id") String goodsId,
            @Field("duihuan_id") String targetRegionId
    );

    @FormUrlEncoded
    @POST("Pass/login")
    Observable<ApiResult<UserInfo>> login(@Field("user_tel") String phone, @Field("pwd") String password);

    /**
     * Unlike login, this sends the phone and code as query parameters of a GET request.
     */
    @GET("Pass/code_login")
    Observable<ApiResult<UserInfo>> loginWithCode(@Query("user_tel") String phone, @Query("code") String code);

    /**
     * The scene argument is sent as send_type, which selects the kind of code on the server side.
     */
    @GET("Pass/get_telcode")
    Observable<ApiResult<String>> sendCode(@Query("user_tel") String phone, @Query("send_type") String scene);

    @GET("user/userinfo")
    Observable<ApiResult<UserInfo>> getUserInfo();

    @GET("user/index")
    Observable<ApiResult<UserInfo>> getUserProfile();

    @FormUrlEncoded
    @POST("user/infoupd")
    Observable<ApiResult<UserInfo>> updateUserInfo(
            @Field("token") String token,
            @Field("name") String name,
            @Field("sex") String sex
    );

    /**
     * Posts the same fields to the same path as the three-argument updateUserInfo, so both build
     * identical requests.
     */
    @FormUrlEncoded
    @POST("user/infoupd")
    Observable<ApiResult<UserInfo>> modifyInfo(@Field("token") String token, @Field("name") String name, @Field("sex") String sex);

    @FormUrlEncoded
    @POST("user/upd_userpic")
    Observable<ApiResult<String>> updateAvatar(@Field("token") String token, @Field("img") String image);

    /**
     * Both password values are posted as given. Nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("user/user_uppass")
    Observable<ApiResult<String>> changePassword(
            @Field("token") String token,
            @Field("pass1") String newPassword,
            @Field("pass2") String confirmPassword
    );

    @GET("user/order")
    Observable<ApiResult<List<GoodsInfo>>> getGoodsList(@Query("flag") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("user/integral_list")
    Observable<ApiResult<IntegralInfo>> getIntegralInfo();

    @GET("user/sao_family")
    Observable<ApiResult<UserDetail>> getUserDetail(@Query("user_id") String userId);

    @GET("user/erweima")
    Observable<ApiResult<QrUserInfo>> getQrUserInfo(@Query("type") String type, @Query("recovery_id") String recoveryId);

    @GET("user/family")
    Observable<ApiResult<RelationInfo>> getRelationInfo();

    @FormUrlEncoded
    @POST("user/family_bangding")
    Observable<ApiResult<String>> bindUser(@Field("token") String token, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("user/family_qxbangding")
    Observable<ApiResult<String>> unbindUser(@Field("token") String token);

    @GET("user/usertel")
    Observable<ApiResult<ContactInfo>> getContactInfo();

    @FormUrlEncoded
    @POST("user/usertel_gh")
    Observable<ApiResult<String>> register(@Field("token") String token, @Field("code") String code, @Field("user_tel") String phone);

    @FormUrlEncoded
    @POST("user/usertel_yz")
    Observable<ApiResult<String>> bindPhone(@Field("token") String token, @Field("code") String code, @Field("user_tel") String phone);

    @FormUrlEncoded
    @POST("user/address_add")
    Observable<ApiResult<String>> addAddress(@FieldMap ArrayMap<String, String> params);

    @FormUrlEncoded
    @POST("user/address_upd")
    Observable<ApiResult<String>> updateAddress(@FieldMap ArrayMap<String, String> params);

    /**
     * Same map-based form body as addAddress, sent to a different path.
     */
    @FormUrlEncoded
    @POST("Ajax/recovery")
    Observable<ApiResult<String>> submitAppointment(@FieldMap ArrayMap<String, String> params);

    /**
     * isDefault travels as a string form field, not a boolean.
     */
    @FormUrlEncoded
    @POST("User/address_mo")
    Observable<ApiResult<String>> setDefaultAddress(
            @Field("token") String token,
            @Field("address_id") String addressId,
            @Field("is_default") String isDefault
    );

    @GET("user/address_info")
    Observable<ApiResult<AddressDetail>> getAddressDetail(@Query("address_id") String addressId);

    @GET("user/address_list")
    Observable<ApiResult<List<AddressDetail>>> getAddressList();

    /**
     * The front and back images are sent as form string fields named zheng and fan.
     */
    @FormUrlEncoded
    @POST("user/user_shenf_upd")
    Observable<ApiResult<String>> bindAccount(
            @Field("token") String token,
            @Field("zheng") String frontImg,
            @Field("fan") String backImg
    );

    @GET("user/user_shenf")
    Observable<ApiResult<IdentityInfo>> getIdentityInfo();

    @FormUrlEncoded
    @POST("Ajax/uploads_images")
    Observable<ApiResult<UploadedImage>> uploadImage(@Field("token") String token, @Field("img") String image);

    /**
     * Builds the same request as uploadImage. The image goes as a form string field, not as a
     * multipart part.
     */
    @FormUrlEncoded
    @POST("Ajax/uploads_images")
    Observable<ApiResult<UploadedImage>> upload(@Field("token") String token, @Field("img") String imagePath);

    /**
     * Same fields as uploadImage, posted to Ajax/sf_images.
     */
    @FormUrlEncoded
    @POST("Ajax/sf_images")
    Observable<ApiResult<UploadedImage>> uploadFile(@Field("token") String token, @Field("img") String image);

    /**
     * The code argument is sent under the field name pic.
     */
    @FormUrlEncoded
    @POST("Ajax/scan_tijao")
    Observable<ApiResult<String>> bind(@Field("token") String token, @Field("pic") String code);

    @GET("Ajax/scan")
    Observable<ApiResult<InvestmentInfo>> getProfile();

    @GET("user/recovery")
    Observable<ApiResult<List<ApplyRecord>>> getApplyRecords(@Query("flag") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("user/recovery_details")
    Observable<ApiResult<ApplyDetail>> getApplyDetail(@Query("id") String recoveryId);

    @GET("user/delivery_list")
    Observable<ApiResult<ContributionInfo>> getDetail();

    @GET("Ajax/shangmen")
    Observable<ApiResult<RecycleForm>> getRecycleForm();

    @FormUrlEncoded
    @POST("Pass/register")
    Observable<ApiResult<UserInfo>> signUp(
            @Field("user_tel") String phone,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword,
            @Field("code") String code
    );

    /**
     * Overloads the three-argument updateUserInfo but targets Pass/back with four fields. Java
     * picks between the two by argument count, so a call with four strings sends this request.
     */
    @FormUrlEncoded
    @POST("Pass/back")
    Observable<ApiResult<UserInfo>> updateUserInfo(
            @Field("user_tel") String phone,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword,
            @Field("code") String code
    );

    /**
     * Returns the link data for the about page as an ArticleLink.
     */
    @GET("user/about")
    Observable<ApiResult<ArticleLink>> getArticleLink();
}
