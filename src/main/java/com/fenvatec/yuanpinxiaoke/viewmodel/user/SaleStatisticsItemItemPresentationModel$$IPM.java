/*
 * Adapts one SaleStatisticsItemItemPresentationModel for a RoboBinding list row, exposing two
 * read-only String properties, money and recordName, and no event methods. The getters built here
 * read whatever item the wrapped model holds at the moment the view asks.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class SaleStatisticsItemItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

    /**
     * The single item model behind both getters. This reference never changes, so new row content
     * has to reach the view through that model's own data.
     */
    final SaleStatisticsItemItemPresentationModel itemPresentationModel;

    public SaleStatisticsItemItemPresentationModel$$IPM(final SaleStatisticsItemItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // These two names are the only ones tryToCreateProperty recognises; a layout that binds
        // any other name gets null.
        return Sets.newHashSet(
                 "money" , 
                 "recordName" 
        );
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet();
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property = null;
                                // These are separate if blocks, but the names are distinct, so at
                                // most one matches. The true, false flags give a readable,
                                // non-writable descriptor, so AbstractGetSet only needs getValue.
                                if (propertyName.equals("money")) {
             PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
                        AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
                        
                @Override
                public String getValue() {
                                        // Calls the model on each read, so the value follows
                                        // whichever item updateData stored most recently.
                                        return itemPresentationModel.getMoney();
                }
                
                        };
                property = new SimpleProperty(this, propertyDescriptor, getSet) ;
            }                                    if (propertyName.equals("recordName")) {
             PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
                        AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
                        
                @Override
                public String getValue() {
                                        return itemPresentationModel.getRecordName();
                }
                
                        };
                property = new SimpleProperty(this, propertyDescriptor, getSet) ;
            }                return property;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {                return null;
    }
}
