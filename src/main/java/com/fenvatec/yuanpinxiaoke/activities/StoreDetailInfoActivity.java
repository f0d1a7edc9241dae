/*
 * Shows the details of one store. It reads a Serializable StoreInfo from the intent under the key
 * "StoreInfo" and hands it to the presentation model bound to the layout.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.content.Intent;
import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.StoreDetailInfoPresentationModel;
import com.syviro.api.entities.agentsupport.StoreInfo;

public class StoreDetailInfoActivity extends AbstractActivity {
	private StoreInfo storeInfo;
	private StoreDetailInfoPresentationModel storeDetailModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The cast needs the extra to be a StoreInfo; if the extra is missing, null is given to
		// the model.
		storeInfo = (StoreInfo) intent.getSerializableExtra("StoreInfo");
		storeDetailModel = new StoreDetailInfoPresentationModel(this,storeInfo);
		initializeContentView(R.layout.store_detail_info_view, storeDetailModel);
	}

	@Override
	protected String getPageName() {
		return null;
	}

	
}
