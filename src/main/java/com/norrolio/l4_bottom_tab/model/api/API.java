/*
 * Declares the server endpoints as a Retrofit interface, so Retrofit creates the implementation
 * and each call returns a cold Observable that sends its request only when subscribed. Methods
 * with a boxed Double or Integer drop that parameter from the request when it is null, whereas
 * primitive int and double are always sent, zero included. Paged methods put filters in a Map and
 * take the page as two separate values, and their payload is a PageModel. A query map must not
 * hold null keys or values, because Retrofit rejects them when building the request.
 */
package com.norrolio.l4_bottom_tab.model.api;

import com.norrolio.l4_bottom_tab.model.HttpModel;
import com.norrolio.l4_bottom_tab.model.PageModel;
import com.norrolio.l4_bottom_tab.model.bean.ActVoteResult;
import com.norrolio.l4_bottom_tab.model.bean.BrandScenic;
import com.norrolio.l4_bottom_tab.model.bean.ComplaintNum;
import com.norrolio.l4_bottom_tab.model.bean.FoodItem;
import com.norrolio.l4_bottom_tab.model.bean.HomeData;
import com.norrolio.l4_bottom_tab.model.bean.InitData;
import com.norrolio.l4_bottom_tab.model.bean.LabelItem;
import com.norrolio.l4_bottom_tab.model.bean.MyFriend;
import com.norrolio.l4_bottom_tab.model.bean.MyScore;
import com.norrolio.l4_bottom_tab.model.bean.MyTrip;
import com.norrolio.l4_bottom_tab.model.bean.NearbyAct;
import com.norrolio.l4_bottom_tab.model.bean.NearbyUser;
import com.norrolio.l4_bottom_tab.model.bean.NewsComment;
import com.norrolio.l4_bottom_tab.model.bean.ParkingPosition;
import com.norrolio.l4_bottom_tab.model.bean.PushListBean;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.model.bean.ScenicChildComment;
import com.norrolio.l4_bottom_tab.model.bean.ScenicComment;
import com.norrolio.l4_bottom_tab.model.bean.ScenicNumber;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSpot;
import com.norrolio.l4_bottom_tab.model.bean.ScenicVote;
import com.norrolio.l4_bottom_tab.model.bean.SearchCityResult;
import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;
import com.norrolio.l4_bottom_tab.model.bean.SignInChildComment;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.norrolio.l4_bottom_tab.model.bean.Toilet;
import com.norrolio.l4_bottom_tab.model.bean.ToiletChildComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletComment;
import com.norrolio.l4_bottom_tab.model.bean.ToiletHistory;
import com.norrolio.l4_bottom_tab.model.bean.TripMessage;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadVoice;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * 服务端接口. 每个方法是 GET &lt;方法名&gt;, 标量参数按参数名作查询参数, Map 参数逐项作查询参数,
 * 分页接口另带 pageIndex (从 1 开始) 和 pageSize. 带密码的接口 (login, register, specialRegister,
 * updatePassword) 是 POST, 参数放在表单里, 不进 URL.
 * <p>
 * 返回 {@code Observable<HttpModel<T>>} 的接口配合 {@code RxHelper.handleResult()} 取出 dataInfo;
 * 返回 {@code Observable<JsonObject>} 的接口得到整个响应体, 配合 {@code RxHelper.handleJsonResult()}.
 */
public interface API {

    /** 摇一摇: 按位置找活动 */
    @GET("addActivity")
    Observable<HttpModel<NearbyAct>> addActivity(@Query("lat") double lat, @Query("lng") double lng);

    /** 浏览记录 type: "1" 景区, "2" 资讯, "3" 景区评论, "5" 活动 */
    @GET("addBrowse")
    Observable<JsonObject> addBrowse(@Query("userId") String userId,
                                     @Query("targetId") String targetId,
                                     @Query("type") String type);

    /** 景区评论/回复 (scenicId, tabelId, userId, score, conent, commentsId, firstmesId, img) */
    @GET("addComment")
    Observable<JsonObject> addComment(@QueryMap Map<String, Object> params);

    /** 资讯评论 */
    @GET("addNewsComment")
    Observable<JsonObject> addNewsComment(@Query("userId") String userId,
                                          @Query("newsId") String newsId,
                                          @Query("content") String content);

    /** 保存停车位置 */
    @GET("addParkCard")
    Observable<JsonObject> addParkCard(@Query("userId") String userId,
                                       @Query("address") String address,
                                       @Query("lat") double lat,
                                       @Query("lng") double lng);

    /** 签到评论/回复 (signId, firstmesId, userId, conent, commentsId) */
    @GET("addSignCom")
    Observable<JsonObject> addSignCom(@QueryMap Map<String, Object> params);

    /** 新增厕所; imgs 为逗号分隔的图片地址; status 0 使用中 1 停用; disabled 1 有无障碍设施 */
    @GET("addToilet")
    Observable<JsonObject> addToilet(@Query("userId") String userId,
                                     @Query("name") String name,
                                     @Query("address") String address,
                                     @Query("lat") double lat,
                                     @Query("lng") double lng,
                                     @Query("imgs") String imgs,
                                     @Query("phone") String phone,
                                     @Query("startTime") String startTime,
                                     @Query("endTime") String endTime,
                                     @Query("contactName") String contactName,
                                     @Query("status") int status,
                                     @Query("disabled") int disabled,
                                     @Query("person") String person);

    /** 厕所评论/回复 (toiletId, labelId, userId, score, conent, commentsId, firstmesId, img) */
    @GET("addToiletCom")
    Observable<JsonObject> addToiletCom(@QueryMap Map<String, Object> params);

    /** 活动投票 */
    @GET("addVote")
    Observable<JsonObject> addVote(@Query("userId") String userId,
                                   @Query("spotId") String spotId,
                                   @Query("activityId") String activityId);

    /** 点赞 status: 1 点赞 2 取消; type: "1" 景区评论 "2" 资讯评论 "3" 厕所评论 "4" 攻略 "5" 美食 "6" 签到 */
    @GET("addZan")
    Observable<JsonObject> addZan(@Query("userId") String userId,
                                  @Query("targetId") String targetId,
                                  @Query("status") int status,
                                  @Query("type") String type);

    /** 按蓝牙信标(逗号分隔的 minor)参加活动 */
    @GET("attendActivity")
    Observable<HttpModel<NearbyAct>> attendActivity(@Query("beaconIds") String beaconIds, @Query("userId") String userId);

    /** type: "2" 允许查看我的行程, "1" 不允许 */
    @GET("blacklist")
    Observable<JsonObject> blacklist(@Query("userId") String userId,
                                     @Query("otherUserId") String otherUserId,
                                     @Query("type") String type);

    /** 按蓝牙信标(逗号分隔的 minor)找厕所 */
    @GET("blueToilet")
    Observable<HttpModel<List<Toilet>>> blueToilet(@Query("beaconMinors") String beaconMinors,
                                                   @Query("myLat") Double myLat,
                                                   @Query("myLng") Double myLng);

    /**
     * The map entries come first and pageIndex and pageSize follow: map {userId=u1} with page 1 of
     * 10 gives ?userId=u1&pageIndex=1&pageSize=10.
     */
    @GET("compList")
    Observable<HttpModel<PageModel<ComplaintNum>>> compList(@QueryMap Map<String, Object> params,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") int pageSize);

    /** 厕所纠错; disabled "1"/"0"/null */
    @GET("corrigendum")
    Observable<JsonObject> corrigendum(@Query("userId") String userId,
                                       @Query("toiletId") String toiletId,
                                       @Query("lat") Double lat,
                                       @Query("lng") Double lng,
                                       @Query("address") String address,
                                       @Query("imgs") String imgs,
                                       @Query("name") String name,
                                       @Query("disabled") String disabled);

    /** 删除我的评论 type: "1" 景区 "2" 厕所 */
    @GET("delCom")
    Observable<JsonObject> delCom(@Query("userId") String userId,
                                  @Query("typeId") String typeId,
                                  @Query("type") String type);

    /** 删除停车位置, ids 逗号分隔 */
    @GET("delParkCard")
    Observable<JsonObject> delParkCard(@Query("ids") String ids);

    /**
     * The raw body comes back, so success is judged from sucInfo by handleJsonResult; a null
     * signId is left out of the URL, not sent empty.
     */
    @GET("delSign")
    Observable<JsonObject> delSign(@Query("userId") String userId, @Query("signId") String signId);

    /**
     * Through handleResult, a success without dataInfo ends in an error rather than a null
     * NearbyAct.
     */
    @GET("getActDetail")
    Observable<HttpModel<NearbyAct>> getActDetail(@Query("userId") String userId, @Query("activityId") String activityId);

    /** 验证码 type: "0" 注册, "1" 找回密码, "2" 绑定第三方账号 */
    @GET("getCode")
    Observable<HttpModel<JsonObject>> getCode(@Query("phone") String phone, @Query("type") String type);

    /**
     * Not paged: the whole FoodItem list for the user arrives in one response.
     */
    @GET("getFoodList")
    Observable<HttpModel<List<FoodItem>>> getFoodList(@Query("userId") String userId);

    /**
     * Paged; the filter map's values are sent through their string form, so an Integer 2 goes out
     * as "2".
     */
    @GET("getFriendList")
    Observable<HttpModel<PageModel<MyFriend>>> getFriendList(@QueryMap Map<String, Object> params,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize);

    /**
     * Both coordinates are boxed, so passing null leaves them out of the query instead of sending
     * 0.
     */
    @GET("getHomePage")
    Observable<HttpModel<HomeData>> getHomePage(@Query("mapx") Double mapx, @Query("mapy") Double mapy);

    /** 上报位置 (不经过 RxHelper) */
    @GET("getJWD")
    Observable<JsonObject> getJWD(@Query("userId") String userId,
                                  @Query("lat") double lat,
                                  @Query("lng") double lng);

    /** 评论标签 type: 0 景区, 1 厕所 */
    @GET("getLabelList")
    Observable<HttpModel<List<LabelItem>>> getLabelList(@Query("type") int type);

    /**
     * Paged with no filter map: only pageIndex and pageSize go into the query.
     */
    @GET("getMonthRanking")
    Observable<HttpModel<PageModel<Scenic>>> getMonthRanking(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Paged ScenicComment results; the PageModel's totalPage tells the caller when there are no
     * more pages.
     */
    @GET("getMySComment")
    Observable<HttpModel<PageModel<ScenicComment>>> getMySComment(@QueryMap Map<String, Object> params,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Paged MyScore results; filters come from the map, the page from the two int values.
     */
    @GET("getMyScore")
    Observable<HttpModel<PageModel<MyScore>>> getMyScore(@QueryMap Map<String, Object> params,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    /**
     * Paged ToiletComment results; as with every map here, a null value in the map fails the
     * request before it is sent.
     */
    @GET("getMyTComment")
    Observable<HttpModel<PageModel<ToiletComment>>> getMyTComment(@QueryMap Map<String, Object> params,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Paged MyTrip results; getDataList on the payload is never null even when the page carries no
     * list.
     */
    @GET("getMyTripList")
    Observable<HttpModel<PageModel<MyTrip>>> getMyTripList(@QueryMap Map<String, Object> params,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

    /**
     * No parameters; the whole NearbyAct list comes in one response, with no paging.
     */
    @GET("getNearbyActivities")
    Observable<HttpModel<List<NearbyAct>>> getNearbyActivities();

    /**
     * Not paged; every ParkingPosition for the user arrives at once.
     */
    @GET("getParkingList")
    Observable<HttpModel<List<ParkingPosition>>> getParkingList(@Query("userId") String userId);

    /** 七牛上传凭证 dataInfo {token, QNURL} */
    @GET("getQNToken")
    Observable<HttpModel<JsonObject>> getQNToken();

    /**
     * No parameters; the payload is a plain list rather than a PageModel.
     */
    @GET("getScenicBrand")
    Observable<HttpModel<List<BrandScenic>>> getScenicBrand();

    /**
     * Paged ScenicComment results filtered by the map; same page values as the other paged calls.
     */
    @GET("getScenicComList")
    Observable<HttpModel<PageModel<ScenicComment>>> getScenicComList(@QueryMap Map<String, Object> params,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Paged ScenicChildComment results; the filters in the map decide which comment's entries come
     * back.
     */
    @GET("getScenicComView")
    Observable<HttpModel<PageModel<ScenicChildComment>>> getScenicComView(@QueryMap Map<String, Object> params,
                                                                          @Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /**
     * Paged Scenic results; an empty page still yields a PageModel whose list is empty, not null.
     */
    @GET("getScenicList")
    Observable<HttpModel<PageModel<Scenic>>> getScenicList(@QueryMap Map<String, Object> params,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

    /**
     * Paged ScenicNumber results; each page's contents are whatever the server groups under one
     * ScenicNumber.
     */
    @GET("getScenicNumbers")
    Observable<HttpModel<PageModel<ScenicNumber>>> getScenicNumbers(@QueryMap Map<String, Object> params,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /** 景区详情; Scenic.type 1 = 已收藏 */
    @GET("getScenicView")
    Observable<HttpModel<Scenic>> getScenicView(@Query("scenicId") String scenicId, @Query("userId") String userId);

    /**
     * One ScenicVote for the user and activity; through handleResult, missing dataInfo becomes an
     * error.
     */
    @GET("getScenicVote")
    Observable<HttpModel<ScenicVote>> getScenicVote(@Query("userId") String userId, @Query("activityId") String activityId);

    /**
     * No parameters; the payload is a single ServiceResponse object.
     */
    @GET("getServiceList")
    Observable<HttpModel<ServiceResponse>> getServiceList();

    /**
     * Paged SignInChildComment results, filtered by the map.
     */
    @GET("getSignComList")
    Observable<HttpModel<PageModel<SignInChildComment>>> getSignComList(@QueryMap Map<String, Object> params,
                                                                        @Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);

    /**
     * The payload is a NearbyUser, the same type that the user list calls return.
     */
    @GET("getSignInDetail")
    Observable<HttpModel<NearbyUser>> getSignInDetail(@Query("userId") String userId, @Query("signId") String signId);

    /**
     * Not paged; every ScenicSpot for the scenicId comes in one list.
     */
    @GET("getSpotList")
    Observable<HttpModel<List<ScenicSpot>>> getSpotList(@Query("scenicId") String scenicId);

    /**
     * Paged NearbyUser results filtered by the map; the item type matches getTourPalList and
     * userFollowList.
     */
    @GET("getSpotSignList")
    Observable<HttpModel<PageModel<NearbyUser>>> getSpotSignList(@QueryMap Map<String, Object> params,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Paged Strategy results; myRaidersList returns the same page type.
     */
    @GET("getStrategyList")
    Observable<HttpModel<PageModel<Strategy>>> getStrategyList(@QueryMap Map<String, Object> params,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /**
     * No parameters and no paging; a plain list of Scenic.
     */
    @GET("getStrollList")
    Observable<HttpModel<List<Scenic>>> getStrollList();

    /**
     * Paged ToiletComment results filtered by the map, the same item type as getMyTComment.
     */
    @GET("getToiletComList")
    Observable<HttpModel<PageModel<ToiletComment>>> getToiletComList(@QueryMap Map<String, Object> params,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Paged ToiletChildComment results; the map carries the filter values.
     */
    @GET("getToiletComView")
    Observable<HttpModel<PageModel<ToiletChildComment>>> getToiletComView(@QueryMap Map<String, Object> params,
                                                                          @Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /** 附近游友 (userId, mapx, mapy) */
    @GET("getTourPalList")
    Observable<HttpModel<PageModel<NearbyUser>>> getTourPalList(@QueryMap Map<String, Object> params,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize);

    /**
     * No parameters; the payload is a plain Scenic list, the same type as getStrollList and
     * scenicSearch.
     */
    @GET("hotSearch")
    Observable<HttpModel<List<Scenic>>> hotSearch();

    /** 启动/版本信息 */
    @GET("initProgram")
    Observable<HttpModel<InitData>> initProgram(@Query("type") String type);

    /** 整个响应体: dataInfo.status 0 = 允许查看 */
    @GET("isBlacklist")
    Observable<JsonObject> isBlacklist(@Query("userId") String userId, @Query("otherUserId") String otherUserId);

    /** dataInfo.isFollow 1 = 已关注 */
    @GET("isFollow")
    Observable<HttpModel<JsonObject>> isFollow(@Query("userId") String userId, @Query("otherUserId") String otherUserId);

    /** 账号登录; mapx/mapy 可为 null */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpModel<User>> login(@Field("account") String account,
                                      @Field("psw") String psw,
                                      @Field("mapx") Double mapx,
                                      @Field("mapy") Double mapy);

    /**
     * Paged NearbyAct results; the user and other filters come through the map.
     */
    @GET("myCollAct")
    Observable<HttpModel<PageModel<NearbyAct>>> myCollAct(@QueryMap Map<String, Object> params,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /**
     * Paged Scenic results; the page layout is the same as getScenicList.
     */
    @GET("myCollScenic")
    Observable<HttpModel<PageModel<Scenic>>> myCollScenic(@QueryMap Map<String, Object> params,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /** 收藏 type: "1" 景区 "2" 活动 "3" 攻略; status: "1" 收藏 "2" 取消; ids 可逗号分隔 */
    @GET("myCollection")
    Observable<JsonObject> myCollection(@Query("userId") String userId,
                                        @Query("ids") String ids,
                                        @Query("type") String type,
                                        @Query("status") String status);

    /**
     * Paged Strategy results, the same page type as getStrategyList.
     */
    @GET("myRaidersList")
    Observable<HttpModel<PageModel<Strategy>>> myRaidersList(@QueryMap Map<String, Object> params,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize);

    /**
     * Paged NewsComment results filtered by the map.
     */
    @GET("newsComList")
    Observable<HttpModel<PageModel<NewsComment>>> newsComList(@QueryMap Map<String, Object> params,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);

    /**
     * Paged PushListBean results; currentPage and totalPage come back inside the PageModel.
     */
    @GET("pushList")
    Observable<HttpModel<PageModel<PushListBean>>> pushList(@QueryMap Map<String, Object> params,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") int pageSize);

    /**
     * One Strategy looked up by raidersId; a null userId is left out of the query.
     */
    @GET("raidersView")
    Observable<HttpModel<Strategy>> raidersView(@Query("userId") String userId, @Query("raidersId") String raidersId);

    /** 注册; dataInfo.userId */
    @FormUrlEncoded
    @POST("register")
    Observable<HttpModel<JsonObject>> register(@Field("mobile") String mobile,
                                               @Field("password") String password,
                                               @Field("sex") Integer sex,
                                               @Field("headPortrait") String headPortrait,
                                               @Field("code") String code);

    /** 融云 token: dataInfo.token */
    @GET("ryToken")
    Observable<HttpModel<JsonObject>> ryToken(@Query("userId") String userId);

    /**
     * Retrofit URL-encodes the keyword as a query value; a null keyword leaves it out entirely.
     */
    @GET("scenicSearch")
    Observable<HttpModel<List<Scenic>>> scenicSearch(@Query("keyword") String keyword, @Query("userId") String userId);

    /**
     * Not paged; a List of DownloadVoice for the scenicId.
     */
    @GET("scenicVoice")
    Observable<HttpModel<List<DownloadVoice>>> scenicVoice(@Query("scenicId") String scenicId);

    /**
     * The keyword is URL-encoded into the query; the payload is one SearchCityResult object, not a
     * list.
     */
    @GET("searchCity")
    Observable<HttpModel<SearchCityResult>> searchCity(@Query("keyword") String keyword);

    /** 附近厕所 (mapx, mapy, myMapx, myMapy) */
    @GET("seekToilet")
    Observable<HttpModel<PageModel<Toilet>>> seekToilet(@QueryMap Map<String, Object> params,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize);

    /** 每日签到; 错误码 "008" = 今日已签到 */
    @GET("sign")
    Observable<HttpModel<JsonObject>> sign(@Query("userId") String userId);

    /** 第三方登录 type: "1" QQ "2" 微信 "3" 微博; 错误码 "501" = 未绑定 */
    @GET("specialLogin")
    Observable<HttpModel<User>> specialLogin(@Query("type") String type, @Query("token") String token);

    /** 第三方账号绑定注册 */
    @FormUrlEncoded
    @POST("specialRegister")
    Observable<HttpModel<User>> specialRegister(@Field("type") String type,
                                                @Field("token") String token,
                                                @Field("name") String name,
                                                @Field("mobile") String mobile,
                                                @Field("password") String password,
                                                @Field("sex") int sex,
                                                @Field("headPortrait") String headPortrait,
                                                @Field("code") String code);

    /**
     * One Toilet by id; a success without dataInfo becomes an error through handleResult.
     */
    @GET("toiletInfoById")
    Observable<HttpModel<Toilet>> toiletInfoById(@Query("toiletId") String toiletId);

    /**
     * A form-encoded POST that yields the raw body, so the result is checked with handleJsonResult
     * rather than handleResult.
     */
    @FormUrlEncoded
    @POST("updatePassword")
    Observable<JsonObject> updatePassword(@Field("phone") String phone,
                                          @Field("password") String password,
                                          @Field("code") String code);

    /** 修改资料 (userId + 修改的字段) */
    @GET("updateUser")
    Observable<HttpModel<User>> updateUser(@QueryMap Map<String, Object> fields);

    /**
     * The raw body comes back; name and phone go out as URL-encoded query values.
     */
    @GET("userActivity")
    Observable<JsonObject> userActivity(@Query("userId") String userId,
                                        @Query("name") String name,
                                        @Query("phone") String phone,
                                        @Query("activityId") String activityId);

    /**
     * Raw body result; a null id is simply left out of the query.
     */
    @GET("userFeedBack")
    Observable<JsonObject> userFeedBack(@Query("userId") String userId,
                                        @Query("content") String content,
                                        @Query("id") String id);

    /** type: "1" 关注 "2" 取消关注 */
    @GET("userFollow")
    Observable<JsonObject> userFollow(@Query("userId") String userId,
                                      @Query("followUserId") String followUserId,
                                      @Query("type") String type);

    /**
     * Paged NearbyUser results, the same item type as the other user lists.
     */
    @GET("userFollowList")
    Observable<HttpModel<PageModel<NearbyUser>>> userFollowList(@QueryMap Map<String, Object> params,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize);

    /**
     * One User by id, unwrapped from the envelope by handleResult.
     */
    @GET("userInfoById")
    Observable<HttpModel<User>> userInfoById(@Query("userId") String userId);

    /**
     * Paged TripMessage results filtered by the map.
     */
    @GET("userNewsList")
    Observable<HttpModel<PageModel<TripMessage>>> userNewsList(@QueryMap Map<String, Object> params,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /** 景区签到; dataInfo.score */
    @GET("userSign")
    Observable<HttpModel<JsonObject>> userSign(@Query("userId") String userId,
                                               @Query("imgs") String imgs,
                                               @Query("content") String content,
                                               @Query("scenicId") String scenicId,
                                               @Query("spotId") String spotId,
                                               @Query("mapx") Double mapx,
                                               @Query("mapy") Double mapy);

    /**
     * Paged ToiletHistory results; userToiletListDel below takes an id as a single query value.
     */
    @GET("userToiletList")
    Observable<HttpModel<PageModel<ToiletHistory>>> userToiletList(@QueryMap Map<String, Object> params,
                                                                   @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Raw body result; success is read from sucInfo by handleJsonResult.
     */
    @GET("userToiletListDel")
    Observable<JsonObject> userToiletListDel(@Query("userToiletId") String userToiletId);

    /**
     * Not paged; a List of ActVoteResult for the activity.
     */
    @GET("voteList")
    Observable<HttpModel<List<ActVoteResult>>> voteList(@Query("activityId") String activityId);

    /** 微信公众号 dataInfo {qrCode, imgPath, name} */
    @GET("zwwx")
    Observable<HttpModel<JsonObject>> zwwx();
}
