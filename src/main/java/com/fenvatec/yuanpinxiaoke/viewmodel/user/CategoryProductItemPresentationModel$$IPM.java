/*
 * Exposes one scanned-goods row model to the binding framework by name: it reports which string
 * properties and which no-argument event methods exist, then builds them on request. Each property
 * is a getter-only wrapper whose getValue calls the matching getter on the wrapped row model at
 * the moment of reading, so a row that updateData has rebound to another item shows that item's
 * values. Each event function forwards to the row method of the same name and returns null. No
 * property lists dependencies, so a change to one never triggers a refresh of another.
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

/**
 *
 * 产品信息
*/
public class CategoryProductItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
    /**
     * Row model that every property and function reads through; set once here and never replaced.
     */
    final CategoryProductItemPresentationModel itemPresentationModel;

    public CategoryProductItemPresentationModel$$IPM(CategoryProductItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Must name the same properties that tryToCreateProperty handles; a name listed here but
        // not matched there yields null.
        return Sets.newHashSet("goodsName", "goodsPrice", "imagee", "productNumber");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Each descriptor has only a name and no parameter types, which is the form
        // tryToCreateFunction compares against.
        return Sets.newHashSet(createMethodDescriptor("reductNumber"), createMethodDescriptor("plusNumber"), createMethodDescriptor("deleteItem"));
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String name) {
        if (name.equals("goodsName")) {
            // Declares a String property; only getValue is supplied, so the view can read it but
            // not write it.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.getGoodsName();
                }
            };
            return new SimpleProperty( this, descriptor, getSet );
        }

        if (name.equals("goodsPrice")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.getGoodsPrice();
                }
            };
            return new SimpleProperty( this, descriptor, getSet );
        }

        if (name.equals("productNumber")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.getProductNumber();
                }
            };
            return new SimpleProperty( this, descriptor, getSet );
        }

        if (name.equals("imagee")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.getImagee();
                }
            };
            return new SimpleProperty( this, descriptor, getSet );
        }
        // Any other name gives null, including one that differs only in case, since equals is
        // case-sensitive.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String name) {
        // The row has no list-valued properties, matching the empty dataSetPropertyNames.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // Matching is by descriptor equality, so it relies on the same name-only form used in
        // eventMethods; the call arguments are ignored.
        if (methodDescriptor.equals(createMethodDescriptor("reductNumber"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.reductNumber();
                    return null;
                }
            };
        }


        if (methodDescriptor.equals(createMethodDescriptor("plusNumber"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.plusNumber();
                    return null;
                }
            };
        }


        if (methodDescriptor.equals(createMethodDescriptor("deleteItem"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    CategoryProductItemPresentationModel$$IPM.this.itemPresentationModel.deleteItem();
                    return null;
                }
            };
        }

        // Null for a descriptor not among the three event methods.
        return null;
    }
}
