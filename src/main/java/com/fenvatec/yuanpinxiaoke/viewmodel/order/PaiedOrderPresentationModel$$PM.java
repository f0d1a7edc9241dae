/*
 * Binds PaiedOrderPresentationModel to RoboBinding views by name. It reports which property,
 * data-set and event names exist, and on request builds an accessor or callable that forwards to
 * the wrapped model. The names reported by the three name methods must match the branches of the
 * three tryToCreate methods; a name they don't handle gets null. Every property is read-only and
 * calls the model's getter on each read, so nothing is cached here. Each row of ordertList is
 * bound to a fresh AllOrderTabItemPresentationModel.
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

public class PaiedOrderPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped model; every getter and function below reads or calls it directly instead of
     * holding copies of its values.
     */
    final PaiedOrderPresentationModel presentationModel;
    
    public PaiedOrderPresentationModel$$PM(PaiedOrderPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        // These names must match the strings tested in tryToCreateProperty exactly, including
        // case; a new set is built on each call.
        return Sets.newHashSet("emptyOrderVisibility", "orderNumber", "orderState", "unEmptyOrderVisibility");
    }
    
    @Override
    public Set<String> dataSetPropertyNames() {
        // Must equal the string tested in tryToCreateDataSetProperty, or the list property can
        // never be created.
        return Sets.newHashSet("ordertList");
    }
    
    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Each descriptor pairs a name with its parameter types: paiedItemOrder takes one
        // ItemClickEvent and backToPre takes none. tryToCreateFunction builds the same descriptors
        // again to compare against.
        return Sets.newHashSet(
            createMethodDescriptor("paiedItemOrder", ItemClickEvent.class),
            createMethodDescriptor("backToPre"));
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // Empty map: no property is declared to change along with another, so each name refreshes
        // only when the model fires a change for it directly.
        Map<String, Set<String>> propertyDependencies = Maps.newHashMap();
        
        return propertyDependencies;
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        // Stays null for any name outside the four in propertyNames, which tells the caller no
        // such property exists.
        SimpleProperty property = null;
        if (propertyName.equals("orderState")) {
            // The flags are passed as true then false, and only getValue is overridden below, so
            // the property can be read but not written.
            PropertyDescriptor propertyDescriptor = 
                createPropertyDescriptor(String.class, propertyName, true, false);
            // The getter calls the model on every read, so it always reflects the model's current
            // value.
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return presentationModel.getOrderState();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("emptyOrderVisibility")) {
            PropertyDescriptor propertyDescriptor = 
                createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
                @Override
                public Integer getValue() {
                    // The model holds the visibility as an int; it is boxed to Integer here to fit
                    // the declared property type.
                    return presentationModel.getEmptyOrderVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("unEmptyOrderVisibility")) {
            PropertyDescriptor propertyDescriptor = 
                createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
                @Override
                public Integer getValue() {
                    return presentationModel.getUnEmptyOrderVisibility();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("orderNumber")) {
            PropertyDescriptor propertyDescriptor = 
                createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    // The model has already converted the order id to a String.
                    return presentationModel.getOrderNumber();
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getSet);
        }
        return property;
    }
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty property = null;
        // Only this one name is handled; any other name returns null.
        if (propertyName.equals("ordertList")) {
            PropertyDescriptor propertyDescriptor = 
                createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(propertyDescriptor) {
                @Override
                public List getValue() {
                    return presentationModel.getOrdertList();
                }
            };
            // The factory ignores its int argument. Each call builds a new item model around a new
            // AllOrderTabItemPresentationModel, so rows share no item state.
            RefreshableItemPresentationModelFactory ipmFactory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel create(int propertyValue) {
                    return new AllOrderTabItemPresentationModel$$IPM(new AllOrderTabItemPresentationModel());
                }
            };
            // The data set reads the list through getSet on demand, not from a stored copy, and
            // uses the factory to make a model for each row.
            ListDataSet listDataSet = new ListDataSet(ipmFactory, getSet);
            
            property = new DataSetProperty(this, propertyDescriptor, listDataSet, PreInitializingViews.DEFAULT);
        }
        return property;
    }
    
    @Override
    public Function tryToCreateFunction(MethodDescriptor method) {
        // The descriptor is rebuilt for the comparison, so both the name and the single
        // ItemClickEvent parameter type must agree with eventMethods.
        if (method.equals(createMethodDescriptor("paiedItemOrder", ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object call(Object... params) {
                    // params[0] is cast without a check, so the caller must pass an ItemClickEvent
                    // first. The model method is void, so the function returns null.
                    presentationModel.paiedItemOrder((ItemClickEvent) params[0]);
                    return null;
                }
                
            };
        } else if (method.equals(createMethodDescriptor("backToPre"))) {
        	return new Function() {
                @Override
                public Object call(Object... params) {
                    presentationModel.backToPre();
                    return null;
                }
            };
        }
        // Null for any descriptor not listed in eventMethods.
        return null;
    }
}
