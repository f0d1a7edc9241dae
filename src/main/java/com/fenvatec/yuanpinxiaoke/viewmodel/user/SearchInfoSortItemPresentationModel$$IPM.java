/*
 * Exposes a SearchInfoSortItemPresentationModel as a bindable list item with five read-only String
 * properties: imagee, leaveNumber, oldPrice, productName and salePrice. tryToCreateProperty builds
 * each property when it is asked for by name. Each getter calls through to the wrapped model on
 * every read, so the values reflect the GoodItem most recently passed to updateData. The item
 * declares no data sets, events, dependencies or functions, so those factory methods return an
 * empty set, an empty map or null.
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

public class SearchInfoSortItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * Every property getter reads this item model, and the same object is passed to the
     * superclass.
     */
    final SearchInfoSortItemPresentationModel itemPresentationModel;
    
    public SearchInfoSortItemPresentationModel$$IPM(final SearchInfoSortItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        // Each name here must match one branch in tryToCreateProperty, because a listed name with
        // no branch would get null there.
        return Sets.newHashSet("imagee", "leaveNumber", "oldPrice", "productName", "salePrice");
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
        // The map is empty, so no property is declared as depending on another.
        final Map<String, Set<String>> newHashMap = Maps.newHashMap();
        return newHashMap;
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(final String s) {
        // The branches run in a different order from propertyNames, which is harmless because each
        // name matches exactly one equals test. All five descriptors use the same
        // readable-but-not-writable flags and supply only getValue.
        if (s.equals("imagee")) {
            final PropertyDescriptor propertyDescriptor = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getImagee();
                }
            });
        }
        if (s.equals("oldPrice")) {
            final PropertyDescriptor propertyDescriptor2 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor2, new AbstractGetSet<String>(propertyDescriptor2) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getOldPrice();
                }
            });
        }
        if (s.equals("leaveNumber")) {
            final PropertyDescriptor propertyDescriptor3 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor3, new AbstractGetSet<String>(propertyDescriptor3) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getLeaveNumber();
                }
            });
        }
        if (s.equals("productName")) {
            final PropertyDescriptor propertyDescriptor4 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor4, new AbstractGetSet<String>(propertyDescriptor4) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getProductName();
                }
            });
        }
        if (s.equals("salePrice")) {
            final PropertyDescriptor propertyDescriptor5 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor5, new AbstractGetSet<String>(propertyDescriptor5) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getSalePrice();
                }
            });
        }
        // Unknown names fall through to null, including names that differ only in case, such as
        // "Imagee".
        return null;
    }
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(final String s) {
        // This item has no list-valued properties.
        return null;
    }
    
    @Override
    public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
        // No event methods exist here, so any descriptor gets null.
        return null;
    }
}
