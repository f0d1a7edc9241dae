/*
 * Opens the suggestion feedback page by binding its layout to a presentation model created with
 * this activity; the activity adds nothing beyond that.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.SuggestBackPresentationModel;

public class SuggestBackActivity extends AbstractActivity {
	private SuggestBackPresentationModel suggestBackModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		suggestBackModel = new SuggestBackPresentationModel(this);
		initializeContentView(R.layout.store_suggest_back, suggestBackModel);
	}

	@Override
	protected String getPageName() {
		
		return null;
	}

}
