/*
 * Shows an agent's sales statistics for the current month: income when the launching intent's
 * saleStyle is "1", settlement when it is "2". onCreate reads the style, builds the presentation
 * model, starts the matching request and then binds the layout to the model. Each callback passes
 * either the response body or null to the model's refreshData, using the same style number. It
 * also hides the shared progress dialog and toasts a message on error.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.content.Intent;
import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.SaleStatisticsPresentationModel;
import com.google.gson.Gson;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.AgentEarningDateDetail;
import com.syviro.api.entities.agentsupport.AgentEarningMonthDetail;
import com.syviro.api.entities.agentsupport.AgentEarningSingleDetail;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleStatisticsActivity extends AbstractActivity {
	//创建当前页面的ProgressDialog
    private TourProgressDialog mProgressDialog = null;
    /**
     * Created before any request is sent, because either callback calls refreshData on it when the
     * response arrives.
     */
    private SaleStatisticsPresentationModel saleStatisticsModel;
    private AgentEarningMonthDetail monthDetail;
    private String style;
    private List<AgentEarningSingleDetail> detail;
    private List<AgentEarningDateDetail> dateDetailList;
	private ToastShow toastShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Only "1" and "2" start a request; any other value leaves the page with no data and no
		// dialog shown.
		style = intent.getStringExtra("saleStyle");
		saleStatisticsModel = new SaleStatisticsPresentationModel(this);
		
		gainSystemItem();
		// The request starts before the layout is bound. Retrofit on Android delivers the callback
		// on the main thread after onCreate returns, so the view is bound by the time refreshData
		// runs.
		gainAllSaleRecord(style);
		initializeContentView(R.layout.store_sale_statistics_list, saleStatisticsModel);
	}
	
	/**
	 * Fills the fields with fixed sample data: one month total holding one day entry, which holds
	 * two single entries of 10.0 and 20.0.
	 */
	public void writeData(){
		AgentEarningSingleDetail singleDetail = new AgentEarningSingleDetail();
		detail = new ArrayList<AgentEarningSingleDetail>();
		singleDetail.setMoney(10.0);
		singleDetail.setName("商品提成");
		singleDetail.setTime("2016-01-02");
		detail.add(singleDetail);
		
		AgentEarningSingleDetail secondSingleDetail = new AgentEarningSingleDetail();
		secondSingleDetail.setMoney(20.0);
		secondSingleDetail.setName("商品提成");
		secondSingleDetail.setTime("2016-01-03");
		detail.add(secondSingleDetail);
		
		AgentEarningDateDetail dateDetail = new AgentEarningDateDetail();
		dateDetailList = new ArrayList<AgentEarningDateDetail>();
		dateDetail.setTotal(40.0);
		dateDetail.setDate("2016-02-12");
		dateDetail.setDetail(detail);
		
		dateDetailList.add(dateDetail);
		
		monthDetail = new AgentEarningMonthDetail();
		monthDetail.setTotal(2229.09);
		monthDetail.setMonth("2016-01-29");
		monthDetail.setDetail(dateDetailList);
	}
	
	public String gainSystemItem(){
		// The pattern gives the year followed by a two-digit month, so the value is six digits and
		// names the month that both requests cover.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		String date = sdf.format(new Date());
		return date;
	}

	@Override
	protected String getPageName() {
		return null;
	}
	
	public void gainAllSaleRecord(String style) {
	
		// The toast helper and the dialog are created here, before either callback can use them.
		// For a style other than "1" or "2", the dialog is created but never shown.
		toastShow = new ToastShow(this);
		mProgressDialog = new TourProgressDialog(this, false);
		if(style.equals("1")){
			mProgressDialog.show();
			FenvaTecServiceClient.saleIncome(gainSystemItem()).enqueue(incomeCallback);
		}else if(style.equals("2")){
			mProgressDialog.show();
			FenvaTecServiceClient.saleSettlement(gainSystemItem()).enqueue(settlementCallback);
		}
		
	}
	
	Callback<AgentEarningMonthDetail> incomeCallback = new Callback<AgentEarningMonthDetail>() {
		@Override
		public void onResponse(Call<AgentEarningMonthDetail> call,
				Response<AgentEarningMonthDetail> response) {
			// The second argument of refreshData matches the style: 1 for income, 2 for
			// settlement. A 200 with an empty body refreshes with null, which shows the empty state.
			if(response.code() == 200){
				saleStatisticsModel.refreshData(response.body(), 1);
				mProgressDialog.hide();
			}else if(response.errorBody() != null &&  520 == response.code()){
				mProgressDialog.hide();
				saleStatisticsModel.refreshData(null,1);
				try {
					String errormessage = response.errorBody().string();
					ErrorMessage errorMessage = new Gson().fromJson(errormessage, ErrorMessage.class);
					toastShow.toastShow(errorMessage.getMessage());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				mProgressDialog.hide();
				saleStatisticsModel.refreshData(null,1);
				toastShow.toastShow("数据有误，请稍后重试");
			}
			
		}
		
		@Override
		public void onFailure(Call<AgentEarningMonthDetail> call, Throwable t) {
			// Like the error branches, passes null so the model shows its empty state, then
			// reports a network problem.
			saleStatisticsModel.refreshData(null,1);
			mProgressDialog.hide();
			toastShow.toastShow("网络连接异常，请稍后重试");
		}
	};
	
	/**
	 * Mirrors incomeCallback for the settlement request, passing 2 to refreshData in every branch.
	 */
	Callback<AgentEarningMonthDetail> settlementCallback = new Callback<AgentEarningMonthDetail>() {
		
		@Override
		public void onResponse(Call<AgentEarningMonthDetail> call,
				Response<AgentEarningMonthDetail> response) {
				if(response.code() == 200){
					// Both branches pass the body unchanged, so a 200 with a null body behaves as
					// it does in incomeCallback.
					if(response.body() != null){
						saleStatisticsModel.refreshData(response.body(), 2);
					}else{
						saleStatisticsModel.refreshData(null, 2);
					}
					
					mProgressDialog.hide();
				}else if(response.errorBody() != null &&  520 == response.code()){
					mProgressDialog.hide();
					saleStatisticsModel.refreshData(null,2);
					try {
						String errormessage = response.errorBody().string();
						ErrorMessage errorMessage = new Gson().fromJson(errormessage, ErrorMessage.class);
						toastShow.toastShow(errorMessage.getMessage());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					mProgressDialog.hide();
					saleStatisticsModel.refreshData(null,2);
					toastShow.toastShow("数据有误，请稍后重试");
				}
			
			
		}
		
		@Override
		public void onFailure(Call<AgentEarningMonthDetail> call, Throwable t) {
			saleStatisticsModel.refreshData(null, 2);
			mProgressDialog.hide();
			toastShow.toastShow("网络连接异常，请稍后重试");
		}
	};
}
