/*
 * Shows two tag clouds for searching goods: a fixed list of new search words and a hot list loaded
 * from the server. Tapping a hot tag sends a keyword search. When a body comes back, it opens
 * SearchInfoSortActivity with the result and the tapped word. The hot list, its adapter and the
 * search word live in fields shared by onCreate, the click listener and the two callbacks.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fenvatec.yuanpinxiaoke.FenvaTecServiceClient;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.library.TagBaseAdapter;
import com.fenvatec.yuanpinxiaoke.library.TagCloudLayout;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.SearchInfoPresentationModel;
import com.syviro.api.entities.goods.GoodItemKeywordResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchInfoActivity extends Activity {
	private TagCloudLayout newSearchInfo, hotSearchInfo;
	private TagBaseAdapter newAdapter, mAdapter;
	private List<String> newList, mList;
	/**
	 * Set on each tap and read later by gainSearchResult, so the next screen receives the word
	 * that started the most recent search.
	 */
	private String searchInfo;
	private SearchInfoPresentationModel searchInfoModel;
	//创建当前页面的ProgressDialog
    private TourProgressDialog mProgressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part4_searchinfo_view);

		mList = new ArrayList<>();
		newList = new ArrayList<>();
		newList.add("好的");
		newList.add("好的的");
		newSearchInfo = (TagCloudLayout) findViewById(R.id.newSearchInfo);
		hotSearchInfo = (TagCloudLayout) findViewById(R.id.hotSearchInfo);
		newAdapter = new TagBaseAdapter(this, newList);
		newSearchInfo.setAdapter(newAdapter);
		
		// The request is sent before mAdapter exists. Retrofit delivers the response on the main
		// thread after onCreate returns, so mAdapter is already set when the callback uses it.
		gainAllHotSearchInfo();
		
		// The adapter wraps mList itself, so the callback's addAll becomes visible after
		// notifyDataSetChanged.
		mAdapter = new TagBaseAdapter(this, mList);
		hotSearchInfo.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		hotSearchInfo.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
			@Override
			public void itemClick(int position) {
				searchInfo = mList.get(position);
				// The filter is sent as this list's string form: a JSON array holding one object,
				// with criterion set to keyword and value set to the tapped word.
				List<JSONObject> list = new ArrayList<>();
				try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("criterion", "keyword");
                    jsonObject.put("value", searchInfo);
                    list.add(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// A new dialog is made on each tap; both branches of gainSearchResult and its
				// onFailure dismiss it.
				mProgressDialog = new TourProgressDialog(SearchInfoActivity.this, false);
				mProgressDialog.show();
			    FenvaTecServiceClient.gainSearchKeyWordResultInfo(list.toString(), "1", "10", "0", "id").enqueue(gainSearchResult);
				
			}
		});
	}

	public void gainAllHotSearchInfo() {
		FenvaTecServiceClient.hotSearchInfo().enqueue(callback);
	}

	Callback<GoodItemKeywordResult> gainSearchResult = new Callback<GoodItemKeywordResult>() {
		@Override
		public void onFailure(Call<GoodItemKeywordResult> call, Throwable t) {
			mProgressDialog.dismiss();
			Toast.makeText(SearchInfoActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onResponse(Call<GoodItemKeywordResult> call,
				Response<GoodItemKeywordResult> response) {
			// Any non-null body counts as success, whatever the status code.
			if(response.body() != null){
				mProgressDialog.dismiss();
				Intent intent = new Intent(SearchInfoActivity.this,SearchInfoSortActivity.class);
				// SearchInfoSortActivity reads this back with getSerializableExtra under the same
				// key.
				intent.putExtra("GoodItemResult", response.body());
				intent.putExtra("searchInfo", searchInfo);
				startActivity(intent);
			}else{
				mProgressDialog.dismiss();
				Toast.makeText(SearchInfoActivity.this, "数据有误，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	Callback<List<String>> callback = new Callback<List<String>>() {
		// Failures are ignored, so the hot cloud stays empty and there is nothing to tap.
		@Override
		public void onFailure(Call<List<String>> call, Throwable t) {
		}

		@Override
		public void onResponse(Call<List<String>> call,
				Response<List<String>> response) {
			// A null body adds nothing and leaves the hot list as it was.
			if(response.body() != null){
				mList.addAll(response.body());
				mAdapter.notifyDataSetChanged();
			}
		}
	};
}
