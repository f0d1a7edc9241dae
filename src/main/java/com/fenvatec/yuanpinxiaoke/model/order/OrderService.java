/*
 * Retrofit interface for agent orders. Each method POSTs the page index and size as form fields
 * and yields a list of AgentOrderInfo.
 */
package com.fenvatec.yuanpinxiaoke.model.order;

import com.syviro.api.entities.agentsupport.AgentOrderInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单相关接口
 */
public interface OrderService {
    @FormUrlEncoded
    @POST("/apiserver/api/ag/agentPaidOrder")
    Call<List<AgentOrderInfo>> getPaidOrder(@Field("pageIndex") String pageIndex,
                                            @Field("pageSize") String pageSize
    );

    @FormUrlEncoded
    @POST("/apiserver/api/ag/agentUnPaidOrder")
    Call<List<AgentOrderInfo>> getUnPayOrder(@Field("pageIndex") String pageIndex,
                                             @Field("pageSize") String pageSize
    );


}
