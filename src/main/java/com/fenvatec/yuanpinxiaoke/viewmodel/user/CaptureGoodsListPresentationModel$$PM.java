/*
 * Exposes CaptureGoodsListPresentationModel to RoboBinding by name. It offers two read-only String
 * properties for the item count and total price, one data set of scanned goods, and three event
 * functions that forward to the model. Each tryToCreate method builds an accessor or callable only
 * for a name listed in the matching names method and returns null for any other. Values are read
 * from the model on each access. The view updates when the model fires goodsTotalPrice,
 * goodsNumber or categoryProductList.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.syviro.api.entities.agentsupport.StoreScanGood;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.annotation.PreInitializingViews;
import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class CaptureGoodsListPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped model; all getters and functions below delegate to it.
     */
    final CaptureGoodsListPresentationModel presentationModel;
    
    public CaptureGoodsListPresentationModel$$PM(CaptureGoodsListPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        // These names must match the strings handled in tryToCreateProperty.
        return Sets.newHashSet("goodsNumber", "goodsTotalPrice");
    }
    
    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet("categoryProductList");
    }
    
    @Override
    public Set<MethodDescriptor> eventMethods() {
        // refreshData is the only function that takes a parameter, a StoreScanGood; the other two
        // take none. The same descriptors are rebuilt in tryToCreateFunction for comparison.
        return Sets.newHashSet(
            createMethodDescriptor("refreshData", StoreScanGood.class),
            createMethodDescriptor("makeQRCode"),
            createMethodDescriptor("lookMoreGoods"));
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // No dependencies are declared. After recalculating, the model fires each of its three
        // names itself.
        Map<String, Set<String>> propertyDependencies = Maps.newHashMap();
        
        return propertyDependencies;
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        // Null for any name other than goodsTotalPrice and goodsNumber.
        SimpleProperty property = null;
        if (propertyName.equals("goodsTotalPrice")) {
            // Read-only: the flags are true then false and only getValue is overridden. The model
            // returns the total already formatted as text.
            PropertyDescriptor propertyDescriptor = 
                createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return presentationModel.getGoodsTotalPrice();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("goodsNumber")) {
            PropertyDescriptor propertyDescriptor = 
                createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    // The model holds the count as an int, and its getter converts it to a String.
                    return presentationModel.getGoodsNumber();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        }
        return property;
    }
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty property = null;
        if (propertyName.equals("categoryProductList")) {
            PropertyDescriptor propertyDescriptor = 
                createDataSetPropertyDescriptor(List.class, propertyName);
            // Reads the model's list on every call, so the view sees whichever list the model
            // holds at that moment.
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(propertyDescriptor) {
                @Override
                public List getValue() {
                    return presentationModel.getCategoryProductList();
                }
            };
            // Each call wraps a new CategoryProductItemPresentationModel for one row; the int
            // argument is not used.
            RefreshableItemPresentationModelFactory ipmFactory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel create(int propertyValue) {
                    return new CategoryProductItemPresentationModel$$IPM(new CategoryProductItemPresentationModel());
                }
            };
            ListDataSet listDataSet = new ListDataSet(ipmFactory, getSet);
            
            property = new DataSetProperty(this, propertyDescriptor, listDataSet, PreInitializingViews.DEFAULT);
        }
        return property;
    }
    
    @Override
    public Function tryToCreateFunction(MethodDescriptor method) {
        // Descriptor equality checks both the name and the StoreScanGood parameter type.
        if (method.equals(createMethodDescriptor("refreshData", StoreScanGood.class))) {
            return new Function() {
                @Override
                public Object call(Object... params) {
                    // params[0] is cast without a check. A null argument is passed on, and
                    // refreshData then does nothing.
                    presentationModel.refreshData((com.syviro.api.entities.agentsupport.StoreScanGood) params[0]);
                    return null;
                }
                
            };
        } else if (method.equals(createMethodDescriptor("makeQRCode"))) {
            return new Function() {
                @Override
                public Object call(Object... params) {
                    // The function returns null because the model method is void.
                    presentationModel.makeQRCode();
                    return null;
                }
                
            };
        } else if (method.equals(createMethodDescriptor("lookMoreGoods"))) {
            return new Function() {
                @Override
                public Object call(Object... params) {
                    presentationModel.lookMoreGoods();
                    return null;
                }
                
            };
        }
        // Null for any descriptor not among the three in eventMethods.
        return null;
    }
}
