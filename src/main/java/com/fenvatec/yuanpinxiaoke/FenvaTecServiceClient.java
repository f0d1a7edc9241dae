/*
 * Static gateway to the shop's HTTP API. Each public method first calls init, which lazily builds
 * one shared Retrofit instance, then creates a UserService or OrderService proxy and returns that
 * method's unexecuted Call. The OkHttp client behind it runs three application interceptors in the
 * order they were added: one adds version, platform and device headers, one attaches cookies kept
 * in SharedPreferences, and one stores cookies from Set-Cookie replies back there. Cookies
 * therefore outlive the process, and init needs FenvaTecApplication.onCreate to have run because
 * it reads the Context from that static instance.
 */
package com.fenvatec.yuanpinxiaoke;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.fenvatec.externals.retrofit.GsonConverterExFactory;
import com.fenvatec.yuanpinxiaoke.model.order.OrderService;
import com.fenvatec.yuanpinxiaoke.model.user.UserService;
import com.syviro.api.entities.Base;
import com.syviro.api.entities.agentsupport.AgentEarningMonthDetail;
import com.syviro.api.entities.agentsupport.AgentLoginResult;
import com.syviro.api.entities.agentsupport.AgentOrderInfo;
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

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class FenvaTecServiceClient {

	
	/**
	 * Built once by init and reused by every call; it stays null until the first request method or
	 * getRetrofit runs.
	 */
	private static Retrofit retrofit = null;
	/**
	 * Filled in by init before the client is built and read by the header interceptor on every
	 * request; package-visible, so other classes in this package can read it.
	 */
	static String deviceId = null;
	/**
	 * Default base URL, used by init only when the system property api.base.url is unset.
	 */
	private static final String API_BASE_URL = "http://api.shop.example/";
	private static final String API_VERSION = "1.0.0.0";
	private static final String REFER = "Android";
	/**
	 * Serves both as the SharedPreferences file name and as the key of the string set that holds
	 * the cookies inside that file.
	 */
	private static final String COOKIE_PREFS = "CookiePrefsFile";

	/**
	 * Does nothing once retrofit is set, so the device id is read and the interceptors and
	 * converter are set up once per process; every public method calls it before touching
	 * retrofit.
	 */
	private static void init() {
		if (retrofit == null) {
			// Reaches the system service through the static application instance, which is set
			// only in FenvaTecApplication.onCreate.
			TelephonyManager tm = (TelephonyManager) FenvaTecApplication.getApplicationInstance().getSystemService(Context.TELEPHONY_SERVICE);
			try {
				deviceId = tm.getDeviceId();
			} catch (SecurityException e) {
				// 没有读取手机状态的权限时没有设备号
				deviceId = null;
			}
			
			//添加统一请求头
			Interceptor userAgentInterceptor = new Interceptor() {
	
				@Override
				public Response intercept(Chain chain) throws IOException {
	
					Request originalRequest = chain.request();
	
					Request.Builder builder = originalRequest.newBuilder().addHeader("api-v", API_VERSION)
							.addHeader("refer", REFER);
					// 没有电话功能或权限的设备没有设备号，不发此头
					if (deviceId != null) {
						builder.addHeader("deviceId", deviceId);
					}
					Request requestWithUserAgent = builder.build();
					// Hands the rewritten request to the next interceptor, the cookie one, because
					// application interceptors run in the order they were added to the builder.
					return chain.proceed(requestWithUserAgent);
				}
			};

			//添加cookie
			final SharedPreferences cookiePrefs = FenvaTecApplication.getApplicationInstance()
					.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
			
			// Create Interceptor that add the cookies to the request
			Interceptor addCookiesInterceptor = new Interceptor() {
			    @Override
			    public Response intercept(Chain chain) throws IOException {
			        Request.Builder builder = chain.request().newBuilder();
	
			        // The stored set is read on every request, so cookies saved from one response
			        // go out with the next request; with nothing stored, the empty default set is
			        // used and no header is added.
			        HashSet<String> cookies = (HashSet<String>) cookiePrefs.getStringSet(COOKIE_PREFS,
									new HashSet<String>());
			        // 所有cookie以name=value放在同一个Cookie头里
			        if (!cookies.isEmpty()) {
			            // Stored entries sid=abc and lang=zh give a header of sid=abc; lang=zh, in
			            // the set's iteration order, which a HashSet does not fix.
			            builder.addHeader("Cookie", TextUtils.join("; ", cookies));
			            // Logs only that a header was added, never the cookie values.
			            Log.v("OkHttp", "Adding Cookie header");
			        }
			        return chain.proceed(builder.build());
			    }
			};
			
			// Create Interceptor that saves the cookies from the response
			Interceptor receivedCookiesInterceptor = new Interceptor() {
			    @Override
			    public Response intercept(Chain chain) throws IOException {
			    	// Proceeds first, so the reply is in hand before any cookie is stored.
			    	Response originalResponse = chain.proceed(chain.request());
			    	  //判断是否有cookie
	            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
	            	// Copies the stored set into a new HashSet before changing it, since the
	            	// instance returned by getStringSet must not be modified.
	            	HashSet<String> cookies = new HashSet<String>(cookiePrefs.getStringSet(COOKIE_PREFS,
	            			new HashSet<String>()));
	
	                for (String header : originalResponse.headers("Set-Cookie")) {
	                    // 只存name=value，不存path、expires等属性；同名的旧cookie换成新值，其他的保留
	                    String cookie = header.split(";", 2)[0].trim();
	                    // For the header sid=abc; Path=/; HttpOnly, cookie is sid=abc and name is
	                    // sid=. The trailing equals sign keeps a stored sidx=1 from matching as a
	                    // prefix, while a stale sid=old is removed before sid=abc is added.
	                    String name = cookie.split("=", 2)[0] + "=";
	                    // Removes through the iterator, the way to drop elements while looping
	                    // over the set without a ConcurrentModificationException.
	                    for (Iterator<String> it = cookies.iterator(); it.hasNext();) {
	                        if (it.next().startsWith(name)) {
	                            it.remove();
	                        }
	                    }
	                    cookies.add(cookie);
	                }
	                
	                // apply writes to disk asynchronously but updates the in-memory preferences at
	                // once, so the next request's cookie interceptor already sees the new set.
	                cookiePrefs.edit().putStringSet(COOKIE_PREFS, cookies).apply();
	            }
			    	
			    	// The response goes back unchanged; only the stored cookies differ.
			    	return originalResponse;
			    }
			};
			
			// Add retrofit interceptors
			OkHttpClient okHttpClient = new OkHttpClient.Builder().
					addInterceptor(userAgentInterceptor).
					addInterceptor(addCookiesInterceptor).
					addInterceptor(receivedCookiesInterceptor).build();
			
			// The base URL can be overridden with the api.base.url system property. Response
			// bodies go through the converter from GsonConverterExFactory, and the RxJava adapter
			// lets service interfaces declare RxJava return types besides Call.
			retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", API_BASE_URL)).client(okHttpClient)
					.addConverterFactory(GsonConverterExFactory.create())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
		}
	}
	
	/**
	 * Exposes the shared instance for creating service interfaces not wrapped below.
	 */
	public static Retrofit getRetrofit() {
		init();
		return retrofit;
	}
	
	/**
	 * Like every method below, it returns an unexecuted Call built on a freshly created
	 * UserService proxy; nothing is sent until the caller runs execute or enqueue.
	 */
	public static Call<AgentLoginResult> login(String username, String password) {
		init();
		return retrofit.create(UserService.class).login(username, password);
	}
	
	// Read Order (未付款)
		public static Call<List<AgentOrderInfo>> getUnPayOrder(String pageIndex, String pageSize) {
			init();
			// Paging values are passed through as strings without checks; OrderService is used
			// only here and in getPaidOrder.
			return retrofit.create(OrderService.class).getUnPayOrder(pageIndex, pageSize);
		}
		
		// Read Order (已付款)
		public static Call<List<AgentOrderInfo>> getPaidOrder(String pageIndex, String pageSize) {
			init();
			return retrofit.create(OrderService.class).getPaidOrder(pageIndex, pageSize);
		}
		
		// Read Income (显示店铺)
		public static Call<StoreInfo> gainStoreInfo() {
			init();
			return retrofit.create(UserService.class).gainStoreInfo();
		}
		
		// Read Income (销售收入)
		public static Call<AgentEarningMonthDetail> saleIncome(String month) {
			init();
			// saleIncome and saleSettlement take the same month string and return the same
			// AgentEarningMonthDetail type, differing only in the UserService method called.
			return retrofit.create(UserService.class).saleIncome(month);
		}
		
		// Read Income (销售结算)
		public static Call<AgentEarningMonthDetail> saleSettlement(String month) {
			init();
			return retrofit.create(UserService.class).saleSettlement(month);
		}
		
		// Read StoreScan (取得商品信息)
		public static Call<StoreScanGood> gainProductInfo(String barcode) {
			init();
			// The barcode string is passed as given, with no trimming or validation.
			return retrofit.create(UserService.class).gainProductInfo(barcode);
		}
		
		// 退出登录
		public static Call<Base> logout(String logout) {
			init();
			return retrofit.create(UserService.class).logout(logout);
		}
		
		// 发送验证码
		public static Call<Base> sendCertCode(String mobile, String sendType) {
			init();
			return retrofit.create(UserService.class).sendCertCode(mobile, sendType);
		}
		
		// 检查手机号和验证码
		public static Call<Base> checkPhoneAndCode(String mobile, String certCode) {
			init();
			// Forwards to UserService.checkAPhoneAndCode, whose name differs from this wrapper's.
			return retrofit.create(UserService.class).checkAPhoneAndCode(mobile, certCode);
		}
		
		// 提交个人信息（手机号、昵称、密码）
		public static Call<Base> submitPersonalInfo(String mobile, String nickName, String password) {
			init();
			return retrofit.create(UserService.class).submitPersonalInfo(mobile, nickName, password);
		}
		
		// 更新昵称
		public static Call<Base> changePersonalNickname(String nickName) {
			init();
			return retrofit.create(UserService.class).changePersonalNickname(nickName);
		}
		
		// 获得所有地址信息
		public static Call<List<OutUserAddress>> getAllPersonalAddress(String allAdress) {
			init();
			return retrofit.create(UserService.class).getAllPersonalAddress(allAdress);
		}
		
		// 设置默认地址
		public static Call<Base> setDefaultPersonalAddress(String addressId) {
			init();
			return retrofit.create(UserService.class).setDefaultPersonalAddress(addressId);
		}
		
		// 修改地址信息
		public static Call<Base> changePersonalAddress(Map<String, String> params) {
			init();
			// The map is passed unchanged, so the caller supplies every field name and value; the
			// add call below returns a UserAddressId where this one returns Base.
			return retrofit.create(UserService.class).changePersonalAddress(params);
		}
		
		// 新增地址信息
		public static Call<UserAddressId> addPersonalAddress(Map<String, String> params) {
			init();
			return retrofit.create(UserService.class).addPersonalAddress(params);
		}
		
		// 删除地址信息
		public static Call<Base> deletePersonalAddress(String addressId) {
			init();
			return retrofit.create(UserService.class).deletePersonalAddress(addressId);
		}
		
		// 上传头像
		public static Call<Base> changeSubmitPhoto(String avatar, int userId, Map<String, RequestBody> params) {
			init();
			// Forwards to UserService.upload, passing avatar and userId alongside a map of
			// RequestBody parts that the caller builds.
			return retrofit.create(UserService.class).upload(avatar, userId, params);
		}
		
		// 获得我的所有订单
		public static Call<OrderDetailResult> getAllOrder(String pageIndex, String pageSize, String orderSort) {
			init();
			// orderSort is the only parameter added over the status-specific order lists below,
			// which take just a page index and size.
			return retrofit.create(UserService.class).getAllOrder(pageIndex, pageSize, orderSort);
		}
		
		// 获得待发货订单信息
		public static Call<OrderDetailResult> getUnSendOrder(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).getUnSendOrder(pageIndex, pageSize);
		}

		// 获得待收货订单信息
		public static Call<OrderDetailResult> getUnReceiveOrder(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).getUnReceiveOrder(pageIndex, pageSize);
		}
		
		// 获得待评价订单信息
		public static Call<OrderDetailResult> getUnAssessOrder(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).getUnAssessOrder(pageIndex, pageSize);
		}
		
		// 取消订单
		public static Call<Base> submitCancelOrder(String orderId) {
			init();
			return retrofit.create(UserService.class).submitCancelOrder(orderId);
		}

		// 删除订单
		public static Call<Base> submitdeleteOrder(String orderId) {
			init();
			return retrofit.create(UserService.class).submitdeleteOrder(orderId);
		}
		
		// 获取订单详情
		public static Call<OrderDetail> getOrderDetail(String orderId) {
			init();
			return retrofit.create(UserService.class).getOrderDetail(orderId);
		}
		
		// 获取物流信息
		public static Call<List<LogisticsInfo>> getLogisticsInfo(String orderId) {
			init();
			return retrofit.create(UserService.class).getLogisticsInfo(orderId);
		}
		
		// 获取我的商品收藏
		public static Call<UserCollectionResult> allCollectProduct(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).allCollectProduct(pageIndex, pageSize);
		}
		
		//获得我的商品收藏(下架)
		public static Call<UserCollectionResult> underShelfCollectProduct(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).underShelfCollectProduct(pageIndex, pageSize);
		}
		
		//获得我所有的收藏品牌
		public static Call<UserFocusResult> allConcernBrand(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).allConcernBrand(pageIndex, pageSize);
		}
		
		//取消关注品牌
		public static Call<Base> cancleFocusBrand(String brandId) {
			init();
			return retrofit.create(UserService.class).cancleFocusBrand(brandId);
		}
		
		//我的优惠券（未使用）
		public static Call<UserCouponResult> unUserCoupon(String pageIndex, String pageSize) {
			init();
			// The three coupon lists share the paging parameters and the UserCouponResult type,
			// differing only in the UserService method called.
			return retrofit.create(UserService.class).unUserCoupon(pageIndex, pageSize);
		}
		
		//我的使用过的优惠券
		public static Call<UserCouponResult> UsedCoupon(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).UsedCoupon(pageIndex, pageSize);
		}
		
		//我的过期的优惠券
		public static Call<UserCouponResult> outOfDateCoupon(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).outOfDateCoupon(pageIndex, pageSize);
		}
		
		//我的所有评论
		public static Call<CommentResult> myAllCommentList(String pageIndex, String pageSize) {
			init();
			// Calls UserService.myAllComment, whose name differs from this wrapper's.
			return retrofit.create(UserService.class).myAllComment(pageIndex, pageSize);
		}
		
		//我的（收到回复/被点赞）评论列表
		public static Call<CommentResult> myReceivedComment(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).myReceivedComment(pageIndex, pageSize);
		}
		
		//评论点赞
		public static Call<Base> submitCommentPraise(String commentId) {
			init();
			return retrofit.create(UserService.class).submitCommentPraise(commentId);
		}
		
		//提交评论
		public static Call<ReturnCommentId> submitCommentInfo(String goodId, String operator, String content) {
			init();
			return retrofit.create(UserService.class).submitCommentInfo(goodId, operator, content);
		}
		
		//我的购物车
		public static Call<CartInfo> myShoppingCart(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).myShoppingCart(pageIndex, pageSize);
		}
		
		//创建订单  
		public static Call<PrepayData> myShoppingCartBuildOrder(String request, String pageIndex, String pageSize) {
			init();
			// Takes the cart request together with paging values and returns PrepayData rather
			// than Base.
			return retrofit.create(UserService.class).myShoppingCartBuildOrder(request, pageIndex, pageSize);
		}
		
		//热搜
		public static Call<List<String>> hotSearchInfo() {
			init();
			return retrofit.create(UserService.class).hotSearchInfo();
		}
		
		// 关键词搜索
		public static Call<GoodItemKeywordResult> gainSearchKeyWordResultInfo(String request, String pageIndex,
				String pageSize, String isneedcombine, String orderSort) {
			init();
			// Both search methods take the same five string parameters but return different types:
			// keyword search gives GoodItemKeywordResult, while the filter search gives
			// GoodItemResult.
			return retrofit.create(UserService.class).gainSearchKeyWordResultInfo(request, pageIndex, pageSize,
					isneedcombine, orderSort);
		}
		
		// 搜索/筛选商品
		public static Call<GoodItemResult> gainSearchResultInfo(String request, String pageIndex, String pageSize,
				String isneedcombine, String orderSort) {
			init();
			return retrofit.create(UserService.class).gainSearchResultInfo(request, pageIndex, pageSize, isneedcombine, orderSort);
		}
		
		// 我的消息
		public static Call<SystemMsgResult> gainMessageInfo(String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).gainMessageInfo(pageIndex, pageSize);
		}
		
		// 我的消息详情
		public static Call<MsgResult> gainMessageDetail(String msgId) {
			init();
			// The message list returns a SystemMsgResult page, while this detail call returns a
			// single MsgResult for one msgId.
			return retrofit.create(UserService.class).gainMessageDetail(msgId);
		}
		
		// 品牌列表
		public static Call<Map<String, List<OutputBrandNameAndId>>> gainBrandsInfo(String pageIndex) {
			init();
			// Only a page index is sent; unlike the other paged lists, no page size is passed.
			return retrofit.create(UserService.class).gainBrandsInfo(pageIndex);
		}
		
		// 单个商品详情(全部评论)
		public static Call<CommentResult> proAllComment(String goodId, String pageIndex, String pageSize) {
			init();
			return retrofit.create(UserService.class).proAllComment(goodId, pageIndex, pageSize);
		}
		
		//单个商品详情 (带图片评论)
		public static Call<CommentResult> proAllPictureComment(String goodId, String pageIndex, String pageSize) {
			init();
			// Uses the same goodId and paging strings as proAllComment and returns the same
			// CommentResult type, differing only in the UserService method called.
			return retrofit.create(UserService.class).proAllPictureComment(goodId, pageIndex, pageSize);
		}
		
		//获得一条评论的所有微评论
		public static Call<CommentOut> proCommentDetail(String commentId, String pageIndex, String pageSize) {
			init();
			// Returns one CommentOut rather than a CommentResult, paged by the given index and
			// size.
			return retrofit.create(UserService.class).proCommentDetail(commentId, pageIndex, pageSize);
		}
		
		// 获取所有省信息
		public static Call<List<Province>> getAllProvince(String userId) {
			init();
			// Province lookup is keyed by userId, while the city and district lookups below take
			// the parent region's id.
			return retrofit.create(UserService.class).getAllProvince(userId);
		}
		
		// 获取市信息(根据provinceId获取)
		public static Call<List<City>> getCityInfo(String provinceId) {
			init();
			return retrofit.create(UserService.class).getCityInfo(provinceId);
		}
		
		// 获取区信息(根据cityId获取)
		public static Call<List<District>> getDistrictInfo(String cityId) {
			init();
			// Like every wrapper here, it calls init first, so it also works as the first request
			// of the process.
			return retrofit.create(UserService.class).getDistrictInfo(cityId);
		}
}
