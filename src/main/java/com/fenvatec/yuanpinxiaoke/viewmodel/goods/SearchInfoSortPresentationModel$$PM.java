/*
 * Exposes SearchInfoSortPresentationModel to RoboBinding through name-keyed lookups. It advertises
 * which property, data-set and event names exist, then builds the matching accessor or callable on
 * request. Every getter and event reads or calls the wrapped model live and holds no copy of its
 * state. The name strings here must match the names the model passes to firePropertyChange, or
 * bound views never refresh.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.goods;

import com.fenvatec.yuanpinxiaoke.viewmodel.user.SearchInfoSortItemPresentationModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.SearchInfoSortItemPresentationModel$$IPM;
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

public class SearchInfoSortPresentationModel$$PM extends AbstractPresentationModelObject {
  /**
   * The single model every property, data set and function built below delegates to; fixed at
   * construction.
   */
  final SearchInfoSortPresentationModel presentationModel;
  
  public SearchInfoSortPresentationModel$$PM(SearchInfoSortPresentationModel presentationModel) {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }
  
  @Override
  public Set<String> propertyNames() {
    // The framework checks these names before asking tryToCreateProperty, so each entry needs a
    // matching branch there with the identical spelling.
    return Sets.newHashSet(
    	"emptyProductVisibility",
    	"newVisibility",
    	"popularVisibility",
    	"priceVisibility",
    	"saleVisibility",
    	"searchInfo",
    	"unEmptyProductVisibility"
    );
  }
  
  @Override
  public Set<String> dataSetPropertyNames() {
    // Only productList is bound as a list; it is served by tryToCreateDataSetProperty rather than
    // tryToCreateProperty.
    return Sets.newHashSet(
    	"productList"
    );
  }
  
  @Override
  public Set<MethodDescriptor> eventMethods() {
    // Each descriptor pairs a name with its parameter types, so refreshData is listed with
    // List.class and must be looked up with the same signature in tryToCreateFunction.
    return Sets.newHashSet(
    	createMethodDescriptor("backToActivity"),
    	createMethodDescriptor("priceProduct"),
    	createMethodDescriptor("saleProduct"),
    	createMethodDescriptor("checkEmpty"),
    	createMethodDescriptor("popularProduct"),
    	createMethodDescriptor("deleteAllInfo"),
    	createMethodDescriptor("newProduct"),
    	createMethodDescriptor("refreshData", List.class)
    );
  }
  
  @Override
  public Map<String, Set<String>> propertyDependencies() {
    // Left empty, so no property is refreshed because another changed; the model fires each
    // affected name itself, as refreshData does for both visibility flags.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }
  
  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    // Stays null for a name with no branch below; that null is what the method returns for an
    // unknown property.
    SimpleProperty property = null;
    if (propertyName.equals("emptyProductVisibility")) {
      // The two flags mark the property readable but not writable, so the getter is the only
      // accessor; the model's int is boxed to Integer on each read.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, 
        false);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getEmptyProductVisibility();
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    } else if (propertyName.equals("priceVisibility")) {
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, 
        false);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getPriceVisibility();
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    } else if (propertyName.equals("popularVisibility")) {
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, 
        false);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getPopularVisibility();
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    } else if (propertyName.equals("saleVisibility")) {
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, 
        false);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getSaleVisibility();
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    } else if (propertyName.equals("unEmptyProductVisibility")) {
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, 
        false);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getUnEmptyProductVisibility();
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    } else if (propertyName.equals("searchInfo")) {
      // The only property marked writable as well as readable, which is why its accessor also
      // overrides setValue and lets a bound view push edited text back into the model.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, 
        true);
      AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String getValue() {
          return SearchInfoSortPresentationModel$$PM.this.presentationModel.getSearchInfo();
        }
        @Override
        public void setValue(String newValue) {
          // Goes through setSearchInfo, which fires no change, so an edit coming from the view
          // does not echo back to it.
          SearchInfoSortPresentationModel$$PM.this.presentationModel.setSearchInfo(newValue);
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    } else if (propertyName.equals("newVisibility")) {
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, 
        false);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getNewVisibility();
        }
      };
      property = new SimpleProperty(this, propertyDescriptor, getSet);
    }
    return property;
  }
  
  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    DataSetProperty property = null;
    if (propertyName.equals("productList")) {
      // The descriptor types the property as a raw List, matching getProductList.
      PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
      AbstractGetSet<?> accessor = new AbstractGetSet<List>(propertyDescriptor) {
        @Override
        public List getValue() {
          // Returns the model's own list reference, so in-place changes made by refreshData are
          // seen on the next read once productList is fired.
          return presentationModel.getProductList();
        }
      };
      RefreshableItemPresentationModelFactory provider = new RefreshableItemPresentationModelFactory() {
        @Override
        public RefreshableItemPresentationModel create(int dataIndex) {
          return new SearchInfoSortItemPresentationModel$$IPM(new SearchInfoSortItemPresentationModel());
        }
      };
      // ListDataSet joins the row factory with the accessor above, so the row count and the data
      // both come from getProductList on each read.
      property = new DataSetProperty(this, propertyDescriptor, new ListDataSet(provider, accessor), PreInitializingViews.DEFAULT);
    }
    return property;
  }
  
  @Override
  public org.robobinding.function.Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // The descriptor built here is compared by equality with the incoming one, so name and
    // parameter types must both agree with those listed in eventMethods.
    if (methodDescriptor.equals(createMethodDescriptor("backToActivity"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.backToActivity();
          // Every model event returns void, so each Function returns null whatever arguments it is
          // given.
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("priceProduct"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.priceProduct();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("saleProduct"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.saleProduct();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("checkEmpty"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.checkEmpty();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("popularProduct"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.popularProduct();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("deleteAllInfo"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.deleteAllInfo();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("newProduct"))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          presentationModel.newProduct();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("refreshData", List.class))) {
      return new Function() {
        @Override
        public Object call(Object[] values) {
          // Takes only the first argument and casts it to List; the call fails if it is missing or
          // not a List.
          presentationModel.refreshData((List)values[0]);
          return null;
        }
      };
    } else {
      // An unknown name or signature gets no Function.
      return null;
    }
  }
}
