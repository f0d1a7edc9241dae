/*
 * Binds a ShoppingCartPresentationModel to views by turning names into property or Function
 * objects that call straight into the model. It declares six read-only properties, one write-only
 * property and six event methods. The four visibility properties are Integers read from int
 * getters, and total_money and product_total_number are Strings. shopping_cart_list can only be
 * set, and the list is passed through to setShopping_cart_list. Each event maps onto one void
 * method of the model, and only viewProduct receives an argument, an ItemClickEvent.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.widget.adapterview.ItemClickEvent;

public class ShoppingCartPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * Every getter, setter and function below targets this model, and the same object is handed to
     * the superclass.
     */
    final ShoppingCartPresentationModel presentationModel;
    
    public ShoppingCartPresentationModel$$PM(final ShoppingCartPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        // shopping_cart_list is listed among the plain properties rather than in
        // dataSetPropertyNames. It is therefore built by tryToCreateProperty as a SimpleProperty,
        // not as a list data set.
        return Sets.newHashSet("balance_Visibility", "complete_Visibility", "delete_Visibility", "editor_Visibility", "product_total_number", "shopping_cart_list", "total_money");
    }
    
    @Override
    public Set<String> dataSetPropertyNames() {
        // The set is empty because no property here is bound as a data set.
        return Sets.newHashSet();
    }
    
    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Each descriptor pairs a method name with its parameter types: viewProduct takes an
        // ItemClickEvent and the other five take nothing. tryToCreateFunction must build its
        // descriptors the same way, or its equals checks will not match.
        return Sets.newHashSet(new MethodDescriptor[] { this.createMethodDescriptor("viewProduct", ItemClickEvent.class), this.createMethodDescriptor("select_all"), this.createMethodDescriptor("delete_product"), this.createMethodDescriptor("editor_change"), this.createMethodDescriptor("balance_account"), this.createMethodDescriptor("complete_change") });
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // No dependencies are declared, so the model fires each changed visibility name itself.
        final Map<String, Set<String>> newHashMap = Maps.newHashMap();
        return newHashMap;
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(final String s) {
        if (s.equals("complete_Visibility")) {
            // The Integer getters return the model's int, autoboxed. Android visibility constants
            // such as View.VISIBLE and View.INVISIBLE pass through as plain numbers.
            final PropertyDescriptor propertyDescriptor = this.createPropertyDescriptor(Integer.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<Integer>(propertyDescriptor) {
                @Override
                public Integer getValue() {
                    return ShoppingCartPresentationModel$$PM.this.presentationModel.getComplete_Visibility();
                }
            });
        }
        if (s.equals("shopping_cart_list")) {
            // These flags are the reverse of the other properties: not readable but writable. For
            // that reason only setValue is supplied.
            final PropertyDescriptor propertyDescriptor2 = this.createPropertyDescriptor(List.class, s, false, true);
            return new SimpleProperty(this, propertyDescriptor2, new AbstractGetSet<List>(propertyDescriptor2) {
                @Override
                public void setValue(final List list) {
                    // The raw List is passed unchecked to a List<CartInfo> setter, so the element
                    // types are not verified here.
                    ShoppingCartPresentationModel$$PM.this.presentationModel.setShopping_cart_list(list);
                }
            });
        }
        if (s.equals("delete_Visibility")) {
            final PropertyDescriptor propertyDescriptor3 = this.createPropertyDescriptor(Integer.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor3, new AbstractGetSet<Integer>(propertyDescriptor3) {
                @Override
                public Integer getValue() {
                    return ShoppingCartPresentationModel$$PM.this.presentationModel.getDelete_Visibility();
                }
            });
        }
        if (s.equals("editor_Visibility")) {
            final PropertyDescriptor propertyDescriptor4 = this.createPropertyDescriptor(Integer.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor4, new AbstractGetSet<Integer>(propertyDescriptor4) {
                @Override
                public Integer getValue() {
                    return ShoppingCartPresentationModel$$PM.this.presentationModel.getEditor_Visibility();
                }
            });
        }
        if (s.equals("balance_Visibility")) {
            final PropertyDescriptor propertyDescriptor5 = this.createPropertyDescriptor(Integer.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor5, new AbstractGetSet<Integer>(propertyDescriptor5) {
                @Override
                public Integer getValue() {
                    return ShoppingCartPresentationModel$$PM.this.presentationModel.getBalance_Visibility();
                }
            });
        }
        if (s.equals("product_total_number")) {
            final PropertyDescriptor propertyDescriptor6 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor6, new AbstractGetSet<String>(propertyDescriptor6) {
                @Override
                public String getValue() {
                    return ShoppingCartPresentationModel$$PM.this.presentationModel.getProduct_total_number();
                }
            });
        }
        if (s.equals("total_money")) {
            final PropertyDescriptor propertyDescriptor7 = this.createPropertyDescriptor(String.class, s, true, false);
            return new SimpleProperty(this, propertyDescriptor7, new AbstractGetSet<String>(propertyDescriptor7) {
                @Override
                public String getValue() {
                    return ShoppingCartPresentationModel$$PM.this.presentationModel.getTotal_money();
                }
            });
        }
        // Any name outside the seven in propertyNames returns null, including names that differ
        // only in case.
        return null;
    }
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(final String s) {
        // This model has no data-set properties.
        return null;
    }
    
    @Override
    public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
        // A new descriptor is built for each comparison and matched with equals, so both the name
        // and the parameter types must agree. A request for viewProduct with no parameters does
        // not match this branch.
        if (methodDescriptor.equals(this.createMethodDescriptor("viewProduct", ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object call(final Object... array) {
                    // The first argument is cast to ItemClickEvent. An empty array throws
                    // ArrayIndexOutOfBoundsException, and an argument of any other type throws
                    // ClassCastException.
                    ShoppingCartPresentationModel$$PM.this.presentationModel.viewProduct((ItemClickEvent)array[0]);
                    // Every wrapped method returns void, so each Function returns null.
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("select_all"))) {
            return new Function() {
                @Override
                public Object call(final Object... array) {
                    // The remaining five methods take no parameters, so any arguments passed to
                    // call are ignored.
                    ShoppingCartPresentationModel$$PM.this.presentationModel.select_all();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("delete_product"))) {
            return new Function() {
                @Override
                public Object call(final Object... array) {
                    ShoppingCartPresentationModel$$PM.this.presentationModel.delete_product();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("editor_change"))) {
            return new Function() {
                @Override
                public Object call(final Object... array) {
                    ShoppingCartPresentationModel$$PM.this.presentationModel.editor_change();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("balance_account"))) {
            return new Function() {
                @Override
                public Object call(final Object... array) {
                    ShoppingCartPresentationModel$$PM.this.presentationModel.balance_account();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(this.createMethodDescriptor("complete_change"))) {
            return new Function() {
                @Override
                public Object call(final Object... array) {
                    ShoppingCartPresentationModel$$PM.this.presentationModel.complete_change();
                    return null;
                }
            };
        }
        // Descriptors with any other name or signature fall through to null.
        return null;
    }
}
