/*
 * Drives a search-results screen with a sortable product list whose contents are rebuilt from
 * network answers. The popular, sale and price actions each mark their tab through isOnClick, show
 * a progress dialog and send a query whose reply reaches the shared callback. That callback
 * dismisses the dialog and passes the returned goods to refreshData, which refills the one
 * productList object in place and fires change names the binding layer listens for. The empty and
 * non-empty flags are kept opposite, and every setter-like step goes through changeSupport, so the
 * constructor must build it before anything else runs.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.goods;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.SearchInfoSortItemPresentationModel;
import com.syviro.api.entities.goods.GoodItem;
import com.syviro.api.entities.goods.GoodItemKeywordResult;
import com.syviro.api.entities.goods.GoodItemResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@PresentationModel
public class SearchInfoSortPresentationModel implements HasPresentationModelChangeSupport
{
    private Context context;
    //返回上一个界面
    private BackToOldActivityModel backToModel;
    //更新界面
    private PresentationModelChangeSupport changeSupport;

    //设置排序方式是否可见
    private int popularVisibility=View.VISIBLE;
    /**
     * Only one of the four tab flags is VISIBLE at a time; isOnClick resets all of them together.
     */
    private int saleVisibility=View.INVISIBLE;
    private int newVisibility=View.INVISIBLE;
    private int priceVisibility=View.INVISIBLE;

    /**
     * These two are set as a pair: the empty state when the list is empty, the list once it has items.
     */
    private int emptyProductVisibility=View.INVISIBLE;
    private int unEmptyProductVisibility=View.VISIBLE;
    //产品列表
    private List<GoodItem> productList;
    private List<GoodItem> hotGoods;

    //搜索信息
    private String searchInfo;

    private GoodItemKeywordResult goodItemResult;

    /**
     * Replaced with a new dialog on each request; the callback dismisses whichever dialog this
     * field holds when the answer arrives.
     */
    private TourProgressDialog mProgressDialog = null;

    public SearchInfoSortPresentationModel(Context context,BackToOldActivityModel backToActivity, GoodItemKeywordResult goodItemResult,String searchInfo)
    {
        super();
        this.context=context;
        this.backToModel = backToActivity;
        productList = new ArrayList<GoodItem>();
        // productList becomes the very list object getKeyword returns, and refreshData later
        // clears and fills that object in place; a null goodItemResult throws here.
        productList = goodItemResult.getKeyword();
        // Must exist before checkEmpty, getProductList, refreshData or isOnClick run, as each of
        // them fires changes through it.
        changeSupport = new PresentationModelChangeSupport(this);

        this.searchInfo=searchInfo;
    }
    //	刷新后判断是否有数据
    public void checkEmpty()
    {
        // Only switches toward the empty state; a non-empty list leaves both flags as they are,
        // and refreshData is what switches back.
        if (productList.size() == 0)
        {
            emptyProductVisibility = View.VISIBLE;
            unEmptyProductVisibility = View.INVISIBLE;
            changeSupport.firePropertyChange("emptyProductVisibility");
            changeSupport.firePropertyChange("unEmptyProductVisibility");
        }
    }


    @ItemPresentationModel(SearchInfoSortItemPresentationModel.class)
    public List<GoodItem> getProductList()
    {
        // The getter has the same side effect as checkEmpty, so reading an empty list also flips
        // the screen to the empty state and fires both flags.
        if (productList.size() == 0)
        {
            emptyProductVisibility = View.VISIBLE;
            unEmptyProductVisibility = View.INVISIBLE;
            changeSupport.firePropertyChange("emptyProductVisibility");
            changeSupport.firePropertyChange("unEmptyProductVisibility");

        }
        return productList;
    }
    /**
     * An empty hotGoods keeps the current list on screen. Otherwise the contents are replaced in
     * place, the list is shown in place of the empty state and the productList data set is
     * refreshed. A null hotGoods throws.
     */
    public void refreshData(List<GoodItem> hotGoods){

        if(hotGoods.size() > 0) {
            // With items already shown, only the list is fired; e.g. replacing 20 items with 5
            // leaves both flags untouched. From an empty list, the flags are swapped as well.
            if(productList.size() > 0){
                productList.clear();
                productList.addAll(hotGoods);
                changeSupport.firePropertyChange("productList");
            }else{
                this.productList.addAll(hotGoods);
                emptyProductVisibility = View.INVISIBLE;
                unEmptyProductVisibility = View.VISIBLE;
                changeSupport.firePropertyChange("emptyProductVisibility");
                changeSupport.firePropertyChange("unEmptyProductVisibility");
                changeSupport.firePropertyChange("productList");
            }

        }


    }


    //返回上一个界面
    public void backToActivity()
    {
        backToModel.backToActivity();
    }
    //删除搜索栏搜索的信息
    public void deleteAllInfo()
    {
        // Set to null rather than an empty string; firing the name makes the bound view read the
        // null back and clear its text.
        searchInfo=null;
        changeSupport.firePropertyChange("searchInfo");
    }

    //人气界面
    public void  popularProduct()
    {
        // Flag 1 marks the popular tab before the request goes out, so the highlight moves even if
        // the request later fails.
        isOnClick(1);
        mProgressDialog = new TourProgressDialog(context, false);
        Map<String, String> goodsMap = new HashMap<String, String>();
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        goodsMap.put("criterion", "hotGoods");
        // The criterion map goes into a list whose toString() is sent as the query text, here
        // "[{criterion=hotGoods}]".
        list.add(goodsMap);
        mProgressDialog.show();
        FenvaTecServiceClient.gainSearchResultInfo(list.toString(),"1","20","0","").enqueue(gainSearchResult);

    }

    //销量界面
    public void  saleProduct()
    {
        isOnClick(2);
        mProgressDialog = new TourProgressDialog(context, false);
        Map<String, String> goodsMap = new HashMap<String, String>();
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        goodsMap.put("criterion", "hotGoods");
        list.add(goodsMap);
        // Adds the sort key to the same criterion map, so the serialized text carries both the
        // criterion and the sort order.
        goodsMap.put("sortBy","saleAmountHigh" );
        list.add(goodsMap);
        mProgressDialog.show();
        FenvaTecServiceClient.gainSearchResultInfo(list.toString(),"1","20","0","").enqueue(gainSearchResult);
    }

    //新品界面
    public void newProduct()
    {
        isOnClick(3);
        // No request is sent and productList is left as it is; only the tab highlight changes and
        // a short notice appears.
        Toast.makeText(context, "暂无新品", Toast.LENGTH_SHORT).show();
    }

    //金额界面
    public void priceProduct()
    {
        isOnClick(4);
        mProgressDialog = new TourProgressDialog(context, false);
        Map<String, String> goodsMap = new HashMap<String, String>();
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        goodsMap.put("criterion", "hotGoods");
        list.add(goodsMap);
        goodsMap.put("sortBy","priceHigh" );
        list.add(goodsMap);
        mProgressDialog.show();
        FenvaTecServiceClient.gainSearchResultInfo(list.toString(),"1","20","0","").enqueue(gainSearchResult);
    }

    public void isOnClick(int flag)
    {
        // Each tab is tested on its own, so flag 2 gives sale VISIBLE and the other three
        // INVISIBLE; a flag outside 1 to 4 hides all four.
        if(flag==1)
        {
            popularVisibility=View.VISIBLE;
        }
        else
        {
            popularVisibility=View.INVISIBLE;
        }
        if(flag==2)
        {
            saleVisibility=View.VISIBLE;
        }
        else
        {
            saleVisibility=View.INVISIBLE;
        }
        if(flag==3)
        {
            newVisibility=View.VISIBLE;
        }
        else
        {
            newVisibility=View.INVISIBLE;
        }
        if(flag==4)
        {
            priceVisibility=View.VISIBLE;
        }
        else
        {
            priceVisibility=View.INVISIBLE;
        }
        // All four names are fired on each call, since any of them may have changed.
        changeSupport.firePropertyChange("popularVisibility");
        changeSupport.firePropertyChange("saleVisibility");
        changeSupport.firePropertyChange("newVisibility");
        changeSupport.firePropertyChange("priceVisibility");
    }

    /**
     * Shared by the popular, sale and price requests. The dialog is closed on every answer; the
     * list is refreshed only when a body arrives. A null body or a failure keeps the list and says so.
     */
    Callback<GoodItemResult> gainSearchResult = new Callback<GoodItemResult>() {
        @Override
        public void onResponse(Call<GoodItemResult> call, Response<GoodItemResult> response) {
            // A missing body counts as bad data and keeps the current list; a present body whose
            // getHotGoods is null makes refreshData throw.
            if (response.body() != null) {
                mProgressDialog.dismiss();
                refreshData(response.body().getHotGoods());
            }else{
                mProgressDialog.dismiss();
                Toast.makeText(context, "数据有误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<GoodItemResult> call, Throwable t) {
            // Network or conversion failures land here; the list is left untouched.
            mProgressDialog.dismiss();
            Toast.makeText(context, "网络连接异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    };

    public String getSearchInfo()
    {
        return searchInfo;
    }
    public void setSearchInfo(String searchInfo)
    {
        // Fires no change, because the new value comes from the bound view itself.
        this.searchInfo = searchInfo;
    }
    public int getPopularVisibility()
    {
        return popularVisibility;
    }

    public int getSaleVisibility()
    {
        return saleVisibility;
    }

    public int getNewVisibility()
    {
        return newVisibility;
    }

    public int getPriceVisibility()
    {
        return priceVisibility;
    }
    public int getEmptyProductVisibility()
    {
        return emptyProductVisibility;
    }

    public int getUnEmptyProductVisibility()
    {
        return unEmptyProductVisibility;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        // Returns the instance built in the constructor, so the binding layer and this model fire
        // and observe through the same object.
        return changeSupport;
    }
}
