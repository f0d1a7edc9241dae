/*
 * Shows the sorted results of a keyword search. It takes the result object and the search word
 * from the intent extras set by SearchInfoActivity and hands both to its presentation model, which
 * is then bound to the layout.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.content.Intent;
import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.common.TourProgressDialog;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.goods.SearchInfoSortPresentationModel;
import com.syviro.api.entities.goods.GoodItemKeywordResult;

public class SearchInfoSortActivity extends AbstractActivity implements BackToOldActivityModel{
	private SearchInfoSortPresentationModel searchInfoSortModel;
	private GoodItemKeywordResult itemResult;
    private TourProgressDialog mProgressDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		itemResult = (GoodItemKeywordResult) intent.getSerializableExtra("GoodItemResult");
		String searchInfo = intent.getStringExtra("searchInfo");
		
		// This activity is passed twice: once as the context and once as the
		// BackToOldActivityModel whose backToActivity the model can call.
		searchInfoSortModel = new SearchInfoSortPresentationModel(this,this,itemResult,searchInfo);
		initializeContentView(R.layout.part4_searchinfo_sort_list,searchInfoSortModel);
	}

	@Override
	public void onClickBack() {
		
	}

	/**
	 * Finishing removes this screen and returns to the activity that started it, normally the
	 * search screen.
	 */
	@Override
	public void backToActivity() {
		finish();
	}

	@Override
	protected String getPageName() {
		return null;
	}
	
}
