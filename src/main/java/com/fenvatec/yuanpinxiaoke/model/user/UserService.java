package com.fenvatec.yuanpinxiaoke.model.user;

import com.syviro.api.entities.Base;
import com.syviro.api.entities.agentsupport.AgentEarningMonthDetail;
import com.syviro.api.entities.agentsupport.AgentLoginResult;
import com.syviro.api.entities.agentsupport.StoreInfo;
import com.syviro.api.entities.agentsupport.StoreScanGood;
import com.syviro.api.entities.brand.OutputBrandNameAndId;
import com.syviro.api.entities.comment.CommentOut;
import com.syviro.api.entities.comment.CommentResult;
import com.syviro.api.entities.comment.ReturnCommentId;
import com.syviro.api.entities.coupon.UserCouponResult;
import com.syviro.api.entities.goods.GoodItemKeywordResult;
import com.syviro.api.entities.goods.GoodItemResult;
import com.syviro.api.entities.message.MsgResult;
import com.syviro.api.entities.message.SystemMsgResult;
import com.syviro.api.entities.order.LogisticsInfo;
import com.syviro.api.entities.order.OrderDetail;
import com.syviro.api.entities.order.OrderDetailResult;
import com.syviro.api.entities.trade.cart.CartInfo;
import com.syviro.api.entities.trade.prepay.PrepayData;
import com.syviro.api.entities.user.address.City;
import com.syviro.api.entities.user.address.District;
import com.syviro.api.entities.user.address.OutUserAddress;
import com.syviro.api.entities.user.address.Province;
import com.syviro.api.entities.user.address.UserAddressId;
import com.syviro.api.entities.user.collection.UserCollectionResult;
import com.syviro.api.entities.user.focus.UserFocusResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 用户信息相关接口，包括登陆注册，地址更新等
 */
public interface UserService {
    //根据手机号码和密码登陆
    @FormUrlEncoded
    @POST("/apiserver/api/ag/agentLogin")
    Call<AgentLoginResult> login(@Field("mobile") String mobile,
                                 @Field("password") String password
    );

    //退出登陆
    @FormUrlEncoded
    @POST("/apiserver/api/logout")
    Call<Base> logout(@Field("logout") String logout);


    //获取我的收藏信息（在售）
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMyCollectedGoodsOnSale")
    Call<UserCollectionResult> allCollectProduct(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    //获取我的收藏信息（已下架）
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMyCollectedGoodsOffSale")
    Call<UserCollectionResult> underShelfCollectProduct(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);


    //获取我的关注品牌信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMyConcernedBrands")
    Call<UserFocusResult> allConcernBrand(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);


    //获取我的可用优惠券
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMyAvailableCoupons")
    Call<UserCouponResult> unUserCoupon(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    //获取我的不可用优惠券
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMyNotAvailableCoupons")
    Call<UserCouponResult> outOfDateCoupon(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    //获取我的已使用优惠券
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMyUsedCoupons")
    Call<UserCouponResult> UsedCoupon(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);


    //分页获取消息信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMessage")
    Call<SystemMsgResult> gainMessageInfo(@Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize
    );

    //根据消息Id获取消息详情信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryMessageDesc")
    Call<MsgResult> gainMessageDetail(@Field("msgId") String msgId);

    //根据评论ID获取评论详情信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/commentDetails")
    Call<CommentOut> proCommentDetail(@Field("commentId") String commentId,
                                      @Field("pageIndex") String pageIndex,
                                      @Field("pageSize") String pageSize
    );

    //获取我的订单信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myOrders")
    Call<OrderDetailResult> getAllOrder(@Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize,
                                        @Field("orderSort") String orderSort
    );

    //获取我的未支付订单信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myNotPayedOrders")
    Call<OrderDetailResult> getUnPayOrder(@Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize
    );

    //获取我的待发货订单信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myPayedOrders")
    Call<OrderDetailResult> getUnSendOrder(@Field("pageIndex") String pageIndex,
                                           @Field("pageSize") String pageSize
    );

    //获取我的已完成订单信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myCompletedOrders")
    Call<OrderDetailResult> getUnReceiveOrder(@Field("pageIndex") String pageIndex,
                                              @Field("pageSize") String pageSize
    );

    //获取我的待评价订单信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myWaitCommentOrder")
    Call<OrderDetailResult> getUnAssessOrder(@Field("pageIndex") String pageIndex,
                                             @Field("pageSize") String pageSize
    );


    //删除收货地址
    @FormUrlEncoded
    @POST("/apiserver/api/ec/delAddress")
    Call<Base> deletePersonalAddress(@Field("id") String id);


    //添加个人收货地址
    @FormUrlEncoded
    @POST("/apiserver/api/ec/registAddress")
    Call<UserAddressId> addPersonalAddress(@FieldMap Map<String, String> addressMap);

    //设置某个地址为默认收货地址
    @FormUrlEncoded
    @POST("/apiserver/api/ec/setDefaultAddress")
    Call<Base> setDefaultPersonalAddress(@Field("id") String id);


    //根据手机号码获取验证码
    @FormUrlEncoded
    @POST("/apiserver/api/sendCertCode")
    Call<Base> sendCertCode(@Field("mobile") String mobile,
                            @Field("sendType") String sendType
    );

    //验证手机号码和验证码的合法性
    @FormUrlEncoded
    @POST("/apiserver/api/verifyMobileAndCertCode")
    Call<Base> checkAPhoneAndCode(@Field("mobile") String mobile,
                                  @Field("certCode") String certCode
    );

    //获取所有省份信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryProvince")
    Call<List<Province>> getAllProvince(@Field("userId") String userId);

    //根据省份ID获取城市信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryCity")
    Call<List<City>> getCityInfo(@Field("provinceId") String provinceId);

    //根据城市ID获取地区信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryDistrict")
    Call<List<District>> getDistrictInfo(@Field("cityId") String cityId);

    //更改个人地址
    @FormUrlEncoded
    @POST("/apiserver/api/ec/modifyAddress")
    Call<Base> changePersonalAddress(@FieldMap Map<String, String> addressMap);

    //注册新用户
    @FormUrlEncoded
    @POST("/apiserver/api/registUser")
    Call<Base> submitPersonalInfo(@Field("mobile") String mobile,
                                  @Field("nickName") String nickName,
                                  @Field("password")String password
    );

    //根据用户输入的名字, 更新用户昵称
    @FormUrlEncoded
    @POST("/apiserver/api/ec/modifyUserNickName")
    Call<Base> changePersonalNickname(@Field("nickName")String nickName);

    //获取所有的地址信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/getAllUserAddress")
    Call<List<OutUserAddress>> getAllPersonalAddress(@Field("allAdress") String allAdress);

    //返回搜索结果
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryItems")
    Call<GoodItemResult> gainSearchResultInfo(@Field("criterion") String criterion, @Field("pageIndex") String pageIndex,
                                              @Field("pageSize") String pageSize, @Field("isneedcombine") String isneedcombine, @Field("orderSort") String orderSort
    );


    //条形码获取商品信息
    @FormUrlEncoded
    @POST("/apiserver/api/ag/agentScan")
    Call<StoreScanGood> gainProductInfo(@Field("barcode") String barcode);

    //获取当前热点搜索
    @GET("/apiserver/api/ec/hotSearch")
    Call<List<String>> hotSearchInfo();

    //获取店铺信息
    @GET("/apiserver/api/ag/agentQuery")
    Call<StoreInfo> gainStoreInfo();

    //获取所有品牌信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryTopClass")
    Call<Map<String, List<OutputBrandNameAndId>>> gainBrandsInfo(@Field("criterion") String criterion);

    //获取热点搜索结果
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryItems")
    Call<GoodItemKeywordResult> gainSearchKeyWordResultInfo(@Field("criterion") String criterion, @Field("pageIndex") String pageIndex,
                                                            @Field("pageSize") String pageSize, @Field("isneedcombine") String isneedcombine, @Field("orderSort") String orderSort
    );

    //取消关注某个品牌
    @FormUrlEncoded
    @POST("/apiserver/api/ec/cancleFocusBrand")
    Call<Base> cancleFocusBrand(@Field("brandId") String brandId);


    //上传图片
    @Multipart
    @POST("/apiserver/api/ec/uploadImage")
    Call<Base> upload(@Part("type") String type, @Part("typeId") int typeId, @PartMap Map<String, RequestBody> params);

    //某个商品的所有评论信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/comments")
    Call<CommentResult> proAllComment(@Field("goodId") String goodId,
                                      @Field("pageIndex") String pageIndex,
                                      @Field("pageSize") String pageSize
    );


    //某个商品的所有有照片的评论信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/commentsWithPic")
    Call<CommentResult> proAllPictureComment(@Field("goodId") String goodId,
                                             @Field("pageIndex") String pageIndex,
                                             @Field("pageSize") String pageSize
    );

    //提交评论
    @FormUrlEncoded
    @POST("/apiserver/api/ec/comment")
    Call<ReturnCommentId> submitCommentInfo(@Field("goodId") String goodId, @Field("operator") String operator, @Field("content") String content);

    //评论点赞
    @FormUrlEncoded
    @POST("/apiserver/api/ec/praiseComment")
    Call<Base> submitCommentPraise(@Field("commentId") String commentId);

    //获取拿到的评价的所有评论
    @FormUrlEncoded
    @POST("/apiserver/api/ec/receivedComments")
    Call<CommentResult> myReceivedComment(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    //获取发出的所有评论
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myComments")
    Call<CommentResult> myAllComment(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    //获取购物车信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myShoppingCart")
    Call<CartInfo> myShoppingCart(@Field("pageIndex") String pageIndex,
                                  @Field("pageSize") String pageSize
    );

    //获取购物车删除商品信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myShoppingCart")
    Call<CartInfo> myShoppingCartDeleteGoods(@Field("pageIndex") String pageIndex,
                                             @Field("pageSize") String pageSize
    );

    //根据购物车条件，获取预支付信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryItemPrepayInfoWhenOnCart")
    Call<PrepayData> myShoppingCartBuildOrder(@Field("request") String request,
                                              @Field("pageIndex") String pageIndex,
                                              @Field("pageSize") String pageSize
    );

    //提交删除订单请求
    @FormUrlEncoded
    @POST("/apiserver/api/ec/delOrder")
    Call<Base> submitdeleteOrder(@Field("orderIds") String orderIds);

    //获取某个订单的订单明细
    @FormUrlEncoded
    @POST("/apiserver/api/ec/myOrderDetails")
    Call<OrderDetail> getOrderDetail(@Field("orderId") String orderId);

    //提交取消订单
    @FormUrlEncoded
    @POST("/apiserver/api/ec/cancelOrder")
    Call<Base> submitCancelOrder(@Field("orderId") String orderId);

    //获取物流信息
    @FormUrlEncoded
    @POST("/apiserver/api/ec/queryLogisticsInfo")
    Call<List<LogisticsInfo>> getLogisticsInfo(@Field("orderId") String orderId);

    //获取月收益信息
    @FormUrlEncoded
    @POST("/apiserver/api/ag/agentMonthEarning")
    Call<AgentEarningMonthDetail> saleIncome(@Field("month") String month);

    //获取已结算信息
    @FormUrlEncoded
    @POST("/apiserver/api/ag/agentSettledMonthEarning")
    Call<AgentEarningMonthDetail> saleSettlement(@Field("month") String month);
}
