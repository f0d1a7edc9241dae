/*
 * Drives a monthly sales statistics screen in two modes, income (style 1) and settlement (style
 * 2). saleIncome or saleSettlement resets the selected month to the current one and requests that
 * month; the previous and next month methods step the shared changeYear and changeMonth, update
 * the label and request again. Each callback passes the response body, or null on any error, to
 * refreshData, which sets the totals, record list and visibility flags and fires change events so
 * bound views re-read through the getters. Both modes share one selected month and one progress
 * dialog.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.view.View;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.activities.SaleStatisticsActivity;
import com.fenvatec.yuanpinxiaoke.common.ToastShow;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.google.gson.Gson;
import com.syviro.api.entities.ErrorMessage;
import com.syviro.api.entities.agentsupport.AgentEarningDateDetail;
import com.syviro.api.entities.agentsupport.AgentEarningMonthDetail;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@PresentationModel
public class SaleStatisticsPresentationModel implements HasPresentationModelChangeSupport{
	private PresentationModelChangeSupport changeSupport;
    private SaleStatisticsActivity statisticsActivity;
    private ToastShow toastShow;
    /**
     * Always set opposite to each other by refreshData: income true for style 1, settlement true
     * for style 2.
     */
    private boolean incomeShowButton,settlementShowButton;
    private List<AgentEarningDateDetail> saleRecordList;
    /**
     * android View visibility constants; refreshData sets one to VISIBLE and the other to GONE
     * depending on whether a response detail arrived.
     */
    private int unEmptyVisibility,emptyVisibility;
    /**
     * The current year and month, 1 to 12, recorded by getNowTime; the next-month methods use them
     * as the upper limit.
     */
    private int month,year;
    /**
     * The month being viewed, shared by both modes, so stepping in one mode moves the other mode's
     * starting point too until getNowTime resets them.
     */
    private int changeMonth,changeYear;
    
    private boolean httpState = false;
	private double num = 0;
    private String totalIncome;
    private String incomeTime;
    private int incomenVisibility;
    private String totalSettlement;
    private String settlementTime;
    private int settlementVisibility;
    private TourProgressDialog mProgressDialog = null;
    
    /**
     * Defaults are set before getNowTime, which at once replaces the "0000-00" labels with the
     * current month; no request is sent here, so data loads only when an event method runs.
     */
    public SaleStatisticsPresentationModel(SaleStatisticsActivity activity){
    	incomeShowButton = true;
        settlementShowButton = false;
        unEmptyVisibility = View.VISIBLE;
        emptyVisibility = View.GONE;
        httpState = false;
        num = 0;
        totalIncome = "0.00";
        incomeTime = "0000-00";
        incomenVisibility = View.VISIBLE;
        totalSettlement = "0";
        settlementTime = "0000-00";
        settlementVisibility = View.GONE;
    	
    	statisticsActivity = activity;
    	changeSupport = new PresentationModelChangeSupport(this);
    	mProgressDialog = new TourProgressDialog(statisticsActivity,false);
    	toastShow = new ToastShow(activity);
    	
    	getNowTime();
    }
    public void getNowTime(){
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; a raw value of 2 becomes month
        // 3 and a label ending "-03".
        month = c.get(Calendar.MONTH)+1;
        changeYear = year;
        changeMonth = month;
        
        if(changeMonth < 10){
        	incomeTime = String.valueOf(year)+"-0"+month;
        	settlementTime = String.valueOf(year)+"-0"+month;
        }else{
        	incomeTime = String.valueOf(year)+"-"+month;
        	settlementTime = String.valueOf(year)+"-"+month;
        }
    }
    
    /**
     * style 1 fills the income side and style 2 the settlement side; any other style changes
     * nothing but still fires every event. A null detail shows the empty view, zeroes both totals
     * and keeps the previous record list.
     */
    public void refreshData(AgentEarningMonthDetail detail,int style){
   		if(1 == style){
   			if(detail != null){
   				totalIncome = detail.getTotal()+"";
   				saleRecordList = detail.getDetail();
   				unEmptyVisibility = View.VISIBLE;
   				emptyVisibility = View.GONE;
   			}else{
   				unEmptyVisibility = View.GONE;
   				emptyVisibility = View.VISIBLE;
   				totalIncome = "0";
   				totalSettlement = "0";
   			}
   			
   			settlementShowButton = false;
   			incomeShowButton = true;
   			settlementVisibility = View.GONE;
   			incomenVisibility = View.VISIBLE;
   		}else if(2 == style){
   			if(detail != null){
   				totalSettlement = detail.getTotal()+"";
   				saleRecordList = detail.getDetail();
				unEmptyVisibility = View.VISIBLE;
				emptyVisibility = View.GONE;
   			}else{
   				unEmptyVisibility = View.GONE;
   				emptyVisibility = View.VISIBLE;
   				totalIncome = "0";
   				totalSettlement = "0";
   			}
   		
   			incomeShowButton = false;
   			settlementShowButton = true;
   			settlementVisibility = View.VISIBLE;
   			incomenVisibility = View.GONE;
   		}
   		
		// All nine names are fired whatever the style, since the binding object declares no
		// dependencies; the time labels are left out because the month methods fire those
		// themselves.
		changeSupport.firePropertyChange("settlementShowButton");
		changeSupport.firePropertyChange("incomeShowButton");
		changeSupport.firePropertyChange("totalIncome");
		changeSupport.firePropertyChange("saleRecordList");
		changeSupport.firePropertyChange("totalSettlement");
		changeSupport.firePropertyChange("settlementVisibility");
		changeSupport.firePropertyChange("incomenVisibility");
		changeSupport.firePropertyChange("unEmptyVisibility");
		changeSupport.firePropertyChange("emptyVisibility");
    }
    
    /**
     * state 0 builds the zero-padded month key and state 1 the unpadded one; each branch calls the
     * client twice and cancels the object the second call returns.
     */
    public void checkServiceState(int style,int state){
    	if(1 == style){
    		if(state == 0){
    			if(FenvaTecServiceClient.saleIncome(changeYear+"0"+changeMonth) != null){
        			FenvaTecServiceClient.saleIncome(changeYear+"0"+changeMonth).cancel();
        		}
    		}else if(1 == state){
    			if(FenvaTecServiceClient.saleIncome(String.valueOf(changeYear)+changeMonth) != null){
        			FenvaTecServiceClient.saleIncome(String.valueOf(changeYear)+changeMonth).cancel();
        		}
    		}
    		
    	}else if(2 == style){
    		if(state == 0){
    			if(FenvaTecServiceClient.saleSettlement(changeYear+"0"+changeMonth) != null){
	        		FenvaTecServiceClient.saleSettlement(changeYear+"0"+changeMonth).cancel();
	        	}
    		}else if(1 == state){
    			if(FenvaTecServiceClient.saleSettlement(String.valueOf(changeYear)+changeMonth) != null){
	        		FenvaTecServiceClient.saleSettlement(String.valueOf(changeYear)+changeMonth).cancel();
	        	}
    		}
    	}
    }
    
	/**
	 * The annotation ties each list element to SaleStatisticsItemPresentationModel, the type the
	 * binding object's factory creates.
	 */
	@ItemPresentationModel(SaleStatisticsItemPresentationModel.class)
    public List<AgentEarningDateDetail> getSaleRecordList(){
    	return saleRecordList;
    }
	
    public void incomePreMonth(){
    	changeMonth--;
   
   		// Stepping back from month 1 gives 0, which wraps to December of the year before.
   		if(changeMonth < 1){
   			changeYear--;
   			changeMonth = 12;
   		}
    	
       	// Months below 10 get a leading zero in both the label and the request key, so month 3
       	// yields the year then "03", the same six-digit form gainSystemItem produces with
       	// "yyyyMM".
       	if(changeMonth < 10){
    		incomeTime = String.valueOf(changeYear)+"-0"+changeMonth;
       		FenvaTecServiceClient.saleIncome(changeYear+"0"+changeMonth).enqueue(incomeCallback);
       	}else{
    		incomeTime = String.valueOf(changeYear)+"-"+changeMonth;
       		FenvaTecServiceClient.saleIncome(String.valueOf(changeYear)+changeMonth).enqueue(incomeCallback);
       	}
       	
       	changeSupport.firePropertyChange("incomeTime");
    }
    
    /**
     * Shared by every income request. A 200 with an empty body, a 520 and any other status all show
     * the empty state. For a 520, the error body is read once and parsed as ErrorMessage JSON, and its
     * message is toasted.
     */
    Callback<AgentEarningMonthDetail> incomeCallback = new Callback<AgentEarningMonthDetail>() {
	
		@Override
		public void onResponse(Call<AgentEarningMonthDetail> call,
				Response<AgentEarningMonthDetail> response) {
			// A 200 with no body is treated like an error and shows the empty state.
			if(response.code() == 200){
				if(response.body() != null){
					refreshData(response.body(), 1);
				}else{
					refreshData(null, 1);
				}

				mProgressDialog.hide();
			}else if(response.errorBody() != null && 520 == response.code()){
        		mProgressDialog.hide();
        		refreshData(null, 1);
    			try {
					// The error body can be read only once; an IOException here is printed and no
					// toast is shown.
					String errormessage = response.errorBody().string();
					ErrorMessage errorMessage = new Gson().fromJson(errormessage, ErrorMessage.class);
					toastShow.toastShow(errorMessage.getMessage());
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}else{
        		mProgressDialog.hide();
        		refreshData(null, 1);
        		toastShow.toastShow("数据有误，请稍后重试");
        	}
		}
	
		@Override
		public void onFailure(Call<AgentEarningMonthDetail> call, Throwable t) {
			refreshData(null, 1);
			mProgressDialog.hide();
			toastShow.toastShow("网络连接异常，请稍后重试");
		}
    };
    
    public void incomeNextMonth(){
    	// In an earlier year the month always advances. In the current year it stops at the
    	// current month: with month 5, a view of 4 moves to 5, while a view of 5 stays at 5 and
    	// requests that month again.
    	if(changeYear < year){
    		changeMonth++;
    	}else{
    		if(changeMonth > (month-1)){
    			changeMonth = month;
    		}else{
    			changeMonth++;
    		}
    	}
    	
    	// Stepping past December, reachable only from an earlier year, moves to January of the
    	// next year.
    	if(changeMonth > 12){
			changeYear++;
			changeMonth = 01;
		}
    	
    	if(changeMonth < 10){
    		incomeTime = String.valueOf(changeYear)+"-0"+changeMonth;
    		FenvaTecServiceClient.saleIncome(changeYear+"0"+changeMonth).enqueue(incomeCallback);
    	}else{
    		incomeTime = String.valueOf(changeYear)+"-"+changeMonth;
    		FenvaTecServiceClient.saleIncome(String.valueOf(changeYear)+changeMonth).enqueue(incomeCallback);
    	}
    	
    	changeSupport.firePropertyChange("incomeTime");
    }
    
    public void settlementPreMonth(){
    	changeMonth--;
    	if(changeMonth < 1){
   			changeYear--;
   			changeMonth = 12;
   		}
    	
    	if(changeMonth < 10){
    		settlementTime = String.valueOf(changeYear)+"-0"+changeMonth;
       		FenvaTecServiceClient.saleSettlement(changeYear+"0"+changeMonth).enqueue(settlementCallback);
       	}else{
       		settlementTime = String.valueOf(changeYear)+"-"+changeMonth;
       		FenvaTecServiceClient.saleSettlement(String.valueOf(changeYear)+changeMonth).enqueue(settlementCallback);
       	}
    	
       	changeSupport.firePropertyChange("settlementTime");
    }
    
    /**
     * Mirrors incomeCallback for style 2; the progress dialog is hidden after any response code.
     */
    Callback<AgentEarningMonthDetail> settlementCallback = new Callback<AgentEarningMonthDetail>() {

			@Override
			public void onResponse(Call<AgentEarningMonthDetail> call, Response<AgentEarningMonthDetail> response) {
					if(response.code() == 200){
						if(response.body() != null){
							refreshData(response.body(), 2);
						}else{
							refreshData(null, 2);
						}
					}else if(response.errorBody() != null && 520 == response.code()){
		        		refreshData(null, 2);
		    			try {
							String errormessage = response.errorBody().string();
							ErrorMessage errorMessage = new Gson().fromJson(errormessage, ErrorMessage.class);
							toastShow.toastShow(errorMessage.getMessage());
						} catch (IOException e) {
							e.printStackTrace();
						}
		        	}else{
		        		refreshData(null, 2);
		        		toastShow.toastShow("数据有误，请稍后重试");
		        	}
					mProgressDialog.hide();
			}

			@Override
			public void onFailure(Call<AgentEarningMonthDetail> call, Throwable t) {
				refreshData(null, 2);
				mProgressDialog.hide();
				toastShow.toastShow("网络连接异常，请稍后重试");
			}
    };
    
    public void settlementNextMonth(){
    	if(changeYear < year){
    		changeMonth++;
    	}else{
    		if(changeMonth > (month-1)){
    			changeMonth = month;
    		}else{
    			changeMonth++;
    		}
    	}

    	if(changeMonth > 12){
			changeYear++;
			changeMonth = 01;
		}
    	
    	if(changeMonth < 10){
    		settlementTime = String.valueOf(changeYear)+"-0"+changeMonth;
    		FenvaTecServiceClient.saleSettlement(changeYear+"0"+changeMonth).enqueue(settlementCallback);
    	}else{
    		settlementTime = String.valueOf(changeYear)+"-"+changeMonth;
    		FenvaTecServiceClient.saleSettlement(String.valueOf(changeYear)+changeMonth).enqueue(settlementCallback);
    	}
    	
    	changeSupport.firePropertyChange("settlementTime");
    }
    
    /**
     * The label is fired here because getNowTime fires nothing; the request always covers the
     * current month.
     */
    public void saleIncome(){
    	getNowTime();
    	changeSupport.firePropertyChange("incomeTime");
    	gainAllSaleRecord("1");
    }

    public void saleSettlement(){
    	getNowTime();
    	changeSupport.firePropertyChange("settlementTime");
    	gainAllSaleRecord("2");
    }
    
    /**
     * Shows the dialog before sending; only "1" and "2" send a request, and any other value shows
     * the dialog without sending anything.
     */
    public void gainAllSaleRecord(String style){
    	mProgressDialog.show();
        
    	if("1".equals(style)){
    		// The key comes from gainSystemItem, the device clock's current month, not from
    		// changeYear and changeMonth.
    		FenvaTecServiceClient.saleIncome(gainSystemItem()).enqueue(incomeCallback);
    	}else if("2".equals(style)){
    		FenvaTecServiceClient.saleSettlement(gainSystemItem()).enqueue(settlementCallback);
    	}
    }
    
    public String gainSystemItem(){
        // Uses the device's default locale and time zone; "yyyyMM" gives six digits, for example a
        // year followed by "03" for March.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        String date = sdf.format(new Date());
        
        return date;
    }

    public void backToPreActivity() {
    	// Closes the screen this model was built for; the model keeps its reference to the
    	// activity.
    	statisticsActivity.finish();
    }
    
    /**
     * A non-positive total shows "0.00". Any other total gets two decimals: 1234.5 gives "1234.50"
     * and 0.5 gives ".50". The result is written back to the field and parsed again on the next
     * call. "#.00" adds no grouping separator and the US symbols give a dot whatever the device's
     * locale, so that parse still succeeds.
     */
    public String getTotalIncome() {  
        if((Double.parseDouble(totalIncome) < 0)||(Double.parseDouble(totalIncome) == 0)){
            totalIncome = "0.00";
        }else{
            totalIncome = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(totalIncome));
        }
        
        return totalIncome;
    }

    public String getIncomeTime() {
        return incomeTime;
    }
    
    public int getIncomenVisibility() {
        return incomenVisibility;
    }

    /**
     * Same rule as getTotalIncome: the "0" set by the constructor or refreshData reads back as
     * "0.00", and the formatted value replaces the field.
     */
    public String getTotalSettlement() {
        if((Double.parseDouble(totalSettlement) < 0)||(Double.parseDouble(totalSettlement) == 0)){
            totalSettlement = "0.00";
        }else{
            totalSettlement = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(totalSettlement));
        }
        
        return totalSettlement;
    }

    public String getSettlementTime() {
        return settlementTime;
    }
    
    public int getSettlementVisibility() {
        return settlementVisibility;
    }

    public boolean isIncomeShowButton() {
        return incomeShowButton;
    }

    public boolean isSettlementShowButton() {
        return settlementShowButton;
    }
    
    public int getUnEmptyVisibility() {
        return unEmptyVisibility;
    }
    
    public int getEmptyVisibility() {
        return emptyVisibility;
    }

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}

}
