/*
 * Exposes AllOrderTabProductItemPresentationModel to RoboBinding as four read-only text
 * properties: goodsName, goodsNumber, goodsPrice and imagee. It declares no list properties and no
 * event methods, so the tryToCreate methods for those return null for any input. Each property
 * reads the product model on demand, so its value follows the last item passed to that model's
 * updateData.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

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

public class AllOrderTabProductItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * The product row model; all four getters delegate to it.
     */
    final AllOrderTabProductItemPresentationModel itemPresentationModel;
    public AllOrderTabProductItemPresentationModel$$IPM(AllOrderTabProductItemPresentationModel itemPresentationModel)
    {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }
    
    public Set<String> propertyNames() {
        return Sets.newHashSet(
            "goodsName",
            "goodsNumber",
            "goodsPrice",
            "imagee"
        );
    }
    
    public Set<String> dataSetPropertyNames() {
        // The empty set tells the framework there are no nested lists to look up for a product
        // row.
        return Sets.newHashSet(
            
        );
    }
    
    public Set<MethodDescriptor> eventMethods() {
        // The empty set means a product row offers no click handlers to bind.
        return Sets.newHashSet(
            
        );
    }
    
    public Map<String, Set<String>> propertyDependencies() {
        // No dependencies, so each property refreshes only under its own name.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty property;
        if (propertyName.equals("goodsName")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getGoodsName();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("imagee")) {
            // imagee keeps the model's getter spelling, so the layout must bind this name exactly
            // as spelled.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getImagee();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("goodsNumber")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getGoodsNumber();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else
        if (propertyName.equals("goodsPrice")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                public String getValue() {
                    return itemPresentationModel.getGoodsPrice();
                }
                    
            };
            property = new SimpleProperty(this, descriptor, getSet);
        } else {
            // Any other name yields null, meaning a product row has no such property.
            property = null;
        }
        return property;
    }

    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        DataSetProperty property;
        {
            // Null for every name, matching the empty data set name set above.
            property = null;
        }
        return property;
    }
    
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        {
            // Null for every descriptor, since eventMethods lists none.
            return null;
        }
    }
}
