/*
 * Shows a paid order's details: the AgentOrderInfo from the "AgentOrderInfo" extra is handed to a
 * PaiedOrderPresentationModel bound to paied_order_detail_view.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.viewmodel.order.PaiedOrderPresentationModel;
import com.syviro.api.entities.agentsupport.AgentOrderInfo;

public class PaiedOrderDetailActivity extends AbstractActivity{
	private PaiedOrderPresentationModel presentationModel;
	private AgentOrderInfo orderInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderInfo = new AgentOrderInfo();
		// The empty object built just above is replaced. If the extra is absent, the model
		// receives null.
		orderInfo = (AgentOrderInfo) getIntent().getSerializableExtra("AgentOrderInfo");
		presentationModel = new PaiedOrderPresentationModel(this,orderInfo);
		initializeContentView(R.layout.paied_order_detail_view,presentationModel);
	}
	@Override
	protected String getPageName() {
		return null;
	}
}
