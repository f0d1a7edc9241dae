/*
 * Holds one day's earnings entry for a list row. updateData only stores an AgentEarningDateDetail,
 * and the getters read the date, the total and the per-record list from it when they are called.
 * Until a detail arrives, the getters fall back to "0000-00", "0.00" and the incomeRecordList
 * field. The class implements PresentationModelMixin directly and keeps its change support in
 * __changeSupport.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.syviro.api.entities.agentsupport.AgentEarningDateDetail;
import com.syviro.api.entities.agentsupport.AgentEarningSingleDetail;

import java.util.List;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class SaleStatisticsItemPresentationModel implements ItemPresentationModel<AgentEarningDateDetail>, PresentationModelMixin {
	public PresentationModelChangeSupport __changeSupport;
	private AgentEarningDateDetail dateDetail;
	private List<AgentEarningSingleDetail> incomeRecordList;
	private String timeData;
	private String totalMoney;

	// PresentationModelMixin's members, which AspectJ weaving would add (no weaving here). Its
	// two field accessors are synthetic, so they carry no @Override.
	public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
		return __changeSupport;
	}

	public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
		__changeSupport = support;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
	}

	public SaleStatisticsItemPresentationModel() {
		// The mixin's before-advice runs on this instance ahead of the field defaults below.
		PresentationModelMixin.Impl.aspectOf()
				.ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
		this.timeData = "0000-00";
		this.totalMoney = "0.00";
	}
	
	@org.robobinding.annotation.ItemPresentationModel(SaleStatisticsItemItemPresentationModel.class)
	public List<AgentEarningSingleDetail> getIncomeRecordList() {
		// With no detail stored, the getter returns the incomeRecordList field. Nothing in this
		// class assigns that field, so the result is null at that point.
		if(dateDetail == null) {
			return incomeRecordList;
		}

		return dateDetail.getDetail();
	}

	public String getTimeData() {
		if(dateDetail != null) {
			// The fetched date is written back into timeData, so the field keeps the last detail's
			// value.
			timeData = dateDetail.getDate();
		}

		return timeData;
	}

	public String getTotalMoney() {
		if(dateDetail != null) {
			// Concatenating with "" turns whatever getTotal returns into text with Java's default
			// formatting. A double 12.5, for example, would read "12.5", unlike the two-decimal
			// default.
			totalMoney = dateDetail.getTotal()+"";
		}

		return totalMoney;
	}

	@Override
	public void updateData(AgentEarningDateDetail dateDetail, ItemContext itemContext){
		// Only the reference is stored and no change is fired. The getters pick up the new detail
		// the next time they are read.
		this.dateDetail = dateDetail;
	}
}
