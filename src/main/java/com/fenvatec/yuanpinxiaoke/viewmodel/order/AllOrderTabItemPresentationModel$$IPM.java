/*
 * Lets RoboBinding reach AllOrderTabItemPresentationModel by name: five read-only properties, one
 * list property and three click handlers. The framework first asks for these name sets, then calls
 * the tryToCreate methods to turn a single name into an accessor. An unknown name yields null.
 * Every accessor calls straight into the wrapped row model each time it is read, so values follow
 * whatever order that model currently holds. The orderGoodsList property builds a separate
 * AllOrderTabProductItemPresentationModel wrapper for each goods row.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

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

public class AllOrderTabItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * The wrapped row model; every getter and function here delegates to it, so its updateData
     * must have set an order before any value is read.
     */
    final AllOrderTabItemPresentationModel itemPresentationModel;
    public AllOrderTabItemPresentationModel$$IPM(AllOrderTabItemPresentationModel itemPresentationModel)
    {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }
    
    public Set<String> propertyNames() {
        return Sets.newHashSet(
            "orderProNumber",
            "orderTime",
            "orderTotalMoney",
            "unPayDeleteVisibility",
            "unPayMakeCodeVisibility"
        );
    }
    
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet(
            "orderGoodsList"
        );
    }
    
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet(
            createMethodDescriptor("generateQRcode"),
            createMethodDescriptor("deleteOrder"),
            createMethodDescriptor("viewOrder")
        );
    }
    
    /**
     * No property depends on another, so a change notification for one name refreshes only that
     * name.
     */
    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty property;
        if (propertyName.equals("unPayMakeCodeVisibility")) {
            // The two flags make the property readable and not writable, which is why the
            // AbstractGetSet overrides only getValue. The Integer carries a View visibility
            // constant.
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
                public Integer getValue() {
                    // Read again on every refresh, so a reused row shows the visibility of the
                    // order it now holds.
                    return itemPresentationModel.getUnPayMakeCodeVisibility();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("orderTime")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getOrderTime();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("unPayDeleteVisibility")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
                public Integer getValue() {
                    return itemPresentationModel.getUnPayDeleteVisibility();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("orderTotalMoney")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getOrderTotalMoney();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("orderProNumber")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getOrderProNumber();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else {
            // Null tells the caller that this object has no simple property by that name.
            property = null;
        }
        return property;
    }

    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        DataSetProperty property;
        if (propertyName.equals("orderGoodsList")) {
            // The descriptor uses a raw List, so element types are not checked here. Each
            // AgentOrderItemResult element reaches a product row model through its updateData.
            PropertyDescriptor descriptor = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(descriptor) {
                public List getValue() {
                    return itemPresentationModel.getOrderGoodsList();
                }
                    
            };
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                // viewTypeId is ignored: every goods row gets the same kind of wrapper, and each
                // call builds a new one.
                public RefreshableItemPresentationModel create(int viewTypeId)
                {
                            return new AllOrderTabProductItemPresentationModel$$IPM(new AllOrderTabProductItemPresentationModel());
                }
                    
            };
            // ListDataSet reads the goods list through getSet and builds row models with the
            // factory. PreInitializingViews.DEFAULT leaves view pre-creation at the framework
            // default.
            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSet), PreInitializingViews.DEFAULT);
        } else {
            property = null;
        }
        return property;
    }
    
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // Each branch compares against a fresh descriptor for a method with no parameters, so a
        // descriptor that carries parameters matches none of the three and gets null.
        if (methodDescriptor.equals(createMethodDescriptor("generateQRcode")))
            return new Function() {
                public Object call(Object... parameters) {
                    itemPresentationModel.generateQRcode();
                    // The model methods return void, so the binding receives null from all three
                    // functions.
                    return null;
                }
                    
            };
        if (methodDescriptor.equals(createMethodDescriptor("deleteOrder")))
            return new Function() {
                public Object call(Object... parameters) {
                    itemPresentationModel.deleteOrder();
                    return null;
                }
                    
            };
        if (methodDescriptor.equals(createMethodDescriptor("viewOrder")))
            return new Function() {
                public Object call(Object... parameters) {
                    itemPresentationModel.viewOrder();
                    return null;
                }
                    
            };
        else
            return null;
    }
}
