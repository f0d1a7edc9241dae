/*
 * Exposes a SaleStatisticsItemPresentationModel to RoboBinding as a bindable list item. It
 * declares two read-only String properties, timeData and totalMoney, plus one list-valued data
 * set, incomeRecordList, and builds each one on demand from its name. Every getter calls the
 * wrapped model at the moment of the read, so the values follow whatever updateData last stored
 * there. Each row of the data set gets its own new SaleStatisticsItemItemPresentationModel$$IPM.
 * No event methods or functions are exposed.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.annotation.PreInitializingViews;
import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class SaleStatisticsItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * Every accessor below reads this model, and the same object is handed to the superclass.
     */
    final SaleStatisticsItemPresentationModel itemPresentationModel;
    
    public SaleStatisticsItemPresentationModel$$IPM(final SaleStatisticsItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        return Sets.newHashSet("timeData", "totalMoney");
    }
    
    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet("incomeRecordList");
    }
    
    @Override
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet();
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // The map is empty, so no dependencies between the properties are declared.
        final Map<String, Set<String>> newHashMap = Maps.newHashMap();
        return newHashMap;
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(final String s) {
        // Names are matched exactly and case-sensitively, and any name outside these two returns
        // null. Both descriptors are marked readable but not writable, which is why only getValue
        // is supplied.
        if (s.equals("timeData")) {
            final PropertyDescriptor propertyDescriptor = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getTimeData();
                }
            });
        }
        if (s.equals("totalMoney")) {
            final PropertyDescriptor propertyDescriptor2 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor2, new AbstractGetSet<String>(propertyDescriptor2) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getTotalMoney();
                }
            });
        }
        return null;
    }
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(final String s) {
        if (s.equals("incomeRecordList")) {
            // The data set is declared with the raw List type, and its contents are fetched
            // through getIncomeRecordList on each read.
            final PropertyDescriptor propertyDescriptor = this.createDataSetPropertyDescriptor(List.class, s);
            return new DataSetProperty(this, propertyDescriptor, new ListDataSet(new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel create(final int n) {
                	// The index n is not used. Each call builds a new
                	// SaleStatisticsItemItemPresentationModel and wraps it in its own $$IPM
                	// object.
                	SaleStatisticsItemItemPresentationModel itemPresentationModel=new SaleStatisticsItemItemPresentationModel();
                    return new SaleStatisticsItemItemPresentationModel$$IPM(itemPresentationModel);
                }
            }, new AbstractGetSet<List>(propertyDescriptor) {
                @Override
                public List getValue() {
                    return itemPresentationModel.getIncomeRecordList();
                }
            }), PreInitializingViews.DEFAULT);
        }
        return null;
    }
    
    @Override
    public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
        // This item has no functions, so every descriptor yields null.
        return null;
    }
}
