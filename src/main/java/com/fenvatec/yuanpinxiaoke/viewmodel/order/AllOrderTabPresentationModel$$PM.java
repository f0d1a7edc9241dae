/*
 * Lets RoboBinding reach AllOrderTabPresentationModel by name. It exposes two read-only visibility
 * properties, the order list ordertList and the item click handler paiedItemOrder. Each accessor
 * reads the model on every call, so a value changes on screen once the model fires a property
 * change for that name. Each list row gets an AllOrderTabItemPresentationModel wrapped in its own
 * binding object, which in turn exposes that order's goods.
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
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.widget.adapterview.ItemClickEvent;

public class AllOrderTabPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * The page-level model. It keeps its own change support, which refreshOrderData uses to
     * announce the names listed here.
     */
    final AllOrderTabPresentationModel presentationModel;
    public AllOrderTabPresentationModel$$PM(AllOrderTabPresentationModel presentationModel)
    {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    public Set<String> propertyNames() {
        return Sets.newHashSet(
            "emptyOrderVisibility",
            "unEmptyOrderVisibility"
        );
    }
    
    public Set<String> dataSetPropertyNames() {
        // The name keeps the model's spelling ordertList, so layouts and firePropertyChange calls
        // must use exactly this string.
        return Sets.newHashSet(
            "ordertList"
        );
    }
    
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet(
            createMethodDescriptor("paiedItemOrder", ItemClickEvent.class)
        );
    }
    
    public Map<String, Set<String>> propertyDependencies() {
        // Empty, so the two visibilities refresh only when the model fires their own names, as
        // refreshOrderData does for all three.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty property;
        if (propertyName.equals("emptyOrderVisibility")) {
            // Readable and not writable: the view only shows the VISIBLE or GONE value the model
            // chose.
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
                public Integer getValue() {
                    return presentationModel.getEmptyOrderVisibility();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("unEmptyOrderVisibility")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
                public Integer getValue() {
                    return presentationModel.getUnEmptyOrderVisibility();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else {
            property = null;
        }
        return property;
    }

    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        DataSetProperty property;
        if (propertyName.equals("ordertList")) {
            PropertyDescriptor descriptor = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(descriptor) {
                public List getValue() {
                    return presentationModel.getOrdertList();
                }
                    
            };
            // Each call builds a fresh row model and wrapper. The row model holds no order until
            // the list data set passes it one through updateData.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                public RefreshableItemPresentationModel create(int viewTypeId)
                {
                            return new AllOrderTabItemPresentationModel$$IPM(new AllOrderTabItemPresentationModel());
                }
                    
            };
            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSet), PreInitializingViews.DEFAULT);
        } else {
            property = null;
        }
        return property;
    }
    
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        if (methodDescriptor.equals(createMethodDescriptor("paiedItemOrder", ItemClickEvent.class)))
            return new Function() {
                public Object call(Object... parameters) {
                    // The first argument is cast to ItemClickEvent, which relies on the framework
                    // passing the click event first, as the descriptor declares.
                    presentationModel.paiedItemOrder((ItemClickEvent) parameters[0]);
                    return null;
                }
                    
            };
        else
            return null;
    }
}
