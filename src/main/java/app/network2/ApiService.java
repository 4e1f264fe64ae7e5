package app.network2;

import app.network.ApiResult;
import app.address.model.Address;
import app.address.bean.AddressDetail;
import app.address.bean.ApplyDetail;
import app.address.bean.ApplyRecord;
import app.address.bean.BannerInfo;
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
import app.classification.model.knowledge.KnowledgeInfo;
import app.goods.model.Category;
import app.goods.model.Goods;
import app.user.model.ContactInfo;
import app.user.model.UserInfo;

import d.a.z;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("index/index")
    z<ApiResult<HomeData>> fetchHomeIndex();

    @GET("news/index")
    z<ApiResult<ClassifyData>> fetchNews(@Query("id") String id, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("news/details")
    z<ApiResult<NewsItem>> fetchNewsDetails(@Query("id") String id);

    @GET("index/chengshi")
    z<ApiResult<List<Province>>> fetchCities();

    @GET("index/qu")
    z<ApiResult<List<Town>>> fetchDistricts(@Query("id") String cityId);

    @GET("index/jiedao")
    z<ApiResult<List<Street>>> fetchTowns(@Query("id") String districtId);

    @GET("index/toudidian")
    z<ApiResult<List<Address>>> fetchTopicList();

    @GET("Goods/index")
    z<ApiResult<MallData>> fetchGoodsList(
            @Query("cat_id") String catId,
            @Query("page") String page,
            @Query("page_size") String pageSize
    );

    @GET("goods/quyu")
    z<ApiResult<List<Category>>> fetchRegions();

    @GET("goods/details")
    z<ApiResult<Goods>> fetchGoodsDetails(@Query("id") String goodsId);

    @FormUrlEncoded
    @POST("goods/exchange")
    z<ApiResult<String>> exchangeGoods(
            @Field("token") String token,
            @Field("id") String goodsId,
            @Field("duihuan_id") String targetRegionId
    );

    @GET("Pass/login")
    z<ApiResult<UserInfo>> loginWithPassword(@Query("user_tel") String phone, @Query("pwd") String password);

    @GET("Pass/code_login")
    z<ApiResult<UserInfo>> loginWithCode(@Query("user_tel") String phone, @Query("code") String code);

    @GET("Pass/get_telcode")
    z<ApiResult<String>> sendVerificationCode(@Query("user_tel") String phone, @Query("send_type") String scene);

    @GET("user/userinfo")
    z<ApiResult<UserInfo>> fetchUserInfo();

    @GET("user/index")
    z<ApiResult<UserInfo>> fetchUserIndex();

    @FormUrlEncoded
    @POST("user/infoupd")
    z<ApiResult<UserInfo>> updateProfile(
            @Field("token") String token,
            @Field("name") String name,
            @Field("sex") String sex
    );

    @FormUrlEncoded
    @POST("user/upd_userpic")
    z<ApiResult<String>> updateAvatar(@Field("token") String token, @Field("img") String imagePath);

    @FormUrlEncoded
    @POST("user/user_uppass")
    z<ApiResult<String>> updatePassword(
            @Field("token") String token,
            @Field("pass1") String newPassword,
            @Field("pass2") String confirmPassword
    );

    @GET("user/order")
    z<ApiResult<List<GoodsInfo>>> fetchOrders(@Query("flag") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("user/integral_list")
    z<ApiResult<IntegralInfo>> fetchIntegralList();

    @GET("user/sao_family")
    z<ApiResult<UserDetail>> fetchScanFamily(@Query("user_id") String userId);

    @GET("user/erweima")
    z<ApiResult<QrUserInfo>> fetchQrCode(@Query("type") String type, @Query("recovery_id") String recoveryId);

    @GET("user/family")
    z<ApiResult<RelationInfo>> fetchFamily();

    @FormUrlEncoded
    @POST("user/family_bangding")
    z<ApiResult<String>> bindFamily(@Field("token") String token, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("user/family_qxbangding")
    z<ApiResult<String>> cancelFamilyBinding(@Field("token") String token);

    @GET("user/usertel")
    z<ApiResult<ContactInfo>> fetchPhoneInfo();

    @FormUrlEncoded
    @POST("user/usertel_gh")
    z<ApiResult<String>> changePhoneNumber(@Field("token") String token, @Field("code") String code, @Field("user_tel") String phone);

    @FormUrlEncoded
    @POST("user/usertel_yz")
    z<ApiResult<String>> updatePhoneWithCode(@Field("token") String token, @Field("code") String code, @Field("user_tel") String phone);

    @FormUrlEncoded
    @POST("user/address_add")
    z<ApiResult<String>> addAddress(@FieldMap a.f.a_2<String, String> params);

    @FormUrlEncoded
    @POST("user/address_upd")
    z<ApiResult<String>> updateAddress(@FieldMap a.f.a_2<String, String> params);

    @FormUrlEncoded
    @POST("Ajax/recovery")
    z<ApiResult<String>> recoverAddress(@FieldMap a.f.a_2<String, String> params);

    @FormUrlEncoded
    @POST("User/address_mo")
    z<ApiResult<String>> setDefaultAddress(
            @Field("token") String token,
            @Field("address_id") String addressId,
            @Field("is_default") String isDefault
    );

    @GET("user/address_info")
    z<ApiResult<AddressDetail>> fetchAddressInfo(@Query("address_id") String addressId);

    @GET("user/address_list")
    z<ApiResult<List<AddressDetail>>> fetchAddressList();

    @FormUrlEncoded
    @POST("user/user_shenf_upd")
    z<ApiResult<String>> submitIdCard(
            @Field("token") String token,
            @Field("zheng") String frontImg,
            @Field("fan") String backImg
    );

    @GET("user/user_shenf")
    z<ApiResult<IdentityInfo>> fetchIdentityInfo();

    @FormUrlEncoded
    @POST("Ajax/uploads_images")
    z<ApiResult<BannerInfo>> uploadImages(@Field("token") String token, @Field("img") String imagePath);

    @FormUrlEncoded
    @POST("Ajax/sf_images")
    z<ApiResult<BannerInfo>> uploadIdImages(@Field("token") String token, @Field("img") String image);

    @FormUrlEncoded
    @POST("Ajax/scan_tijao")
    z<ApiResult<String>> submitScanResult(@Field("token") String token, @Field("pic") String code);

    @GET("Ajax/scan")
    z<ApiResult<InvestmentInfo>> scanQrCode();

    @GET("user/recovery")
    z<ApiResult<List<ApplyRecord>>> fetchRecoveryList(@Query("flag") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("user/recovery_details")
    z<ApiResult<ApplyDetail>> fetchRecoveryDetails(@Query("id") String recoveryId);

    @GET("user/delivery_list")
    z<ApiResult<ContributionInfo>> fetchDeliveryList();

    @GET("Ajax/shangmen")
    z<ApiResult<KnowledgeInfo>> fetchDoorToDoor();

    @FormUrlEncoded
    @POST("Pass/register")
    z<ApiResult<UserInfo>> register(
            @Field("user_tel") String phone,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword,
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("Pass/back")
    z<ApiResult<UserInfo>> resetPassword(
            @Field("user_tel") String phone,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword,
            @Field("code") String code
    );

    @GET("user/about")
    z<ApiResult<ArticleLink>> fetchAboutUs();
}
