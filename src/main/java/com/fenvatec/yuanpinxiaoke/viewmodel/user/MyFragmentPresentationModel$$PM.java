/*
 * Exposes MyFragmentPresentationModel to RoboBinding by name, offering five read-only String
 * properties and seven event methods that forward straight to the wrapped model. The binder first
 * asks propertyNames and eventMethods what exists. It then calls tryToCreateProperty or
 * tryToCreateFunction for each name or descriptor a layout uses, and the resulting getters and
 * functions keep calling into the one presentationModel passed to the constructor. Change
 * notification does not pass through here: the wrapped model fires the property names itself, so
 * those strings must match in both classes.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.syviro.api.entities.agentsupport.StoreInfo;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class MyFragmentPresentationModel$$PM extends AbstractPresentationModelObject {
	
	/**
	 * Set once at construction and also handed to the superclass; every getter and Function built
	 * below reads or calls this same instance.
	 */
	final MyFragmentPresentationModel presentationModel;
	
	public MyFragmentPresentationModel$$PM(final MyFragmentPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}
	
	@Override
	public Set<String> propertyNames() {
		// Each name needs a matching branch in tryToCreateProperty and must equal the string the
		// model passes to firePropertyChange; otherwise the view either gets no property or never
		// updates.
		return Sets.newHashSet(
			 "storeAccount" , 
			 "storeExpend" , 
			 "storeIncome" , 
			 "storeName" , 
			 "storePhoto" 
		);
	}
	
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
	
	@Override
	public Set<MethodDescriptor> eventMethods() {
		// A descriptor carries the method name and its parameter types, so refresh is registered
		// with StoreInfo and the other six with none.
		return Sets.newHashSet(
				 createMethodDescriptor("refresh" , StoreInfo . class  ) , 
				 createMethodDescriptor("saleStatistics" ) , 
				 createMethodDescriptor("quitLogin" ) , 
				 createMethodDescriptor("submitComment" ) , 
				 createMethodDescriptor("checkNewVersion" ) , 
				 createMethodDescriptor("storeDetailInfo" ) , 
				 createMethodDescriptor("saleIncome" ) 
		);
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Empty, so no property is recomputed because another changed; the model fires each name
		// itself.
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		SimpleProperty property = null;
									// These are separate ifs, but the names are distinct, so at
									// most one branch matches and an unknown name returns null.
									// The true, false flags make each descriptor readable and not
									// writable, so only getValue is overridden.
									if (propertyName.equals("storeIncome")) {
			 PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
						AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
						
				@Override
 				public String getValue() {
										return presentationModel.getStoreIncome();
				}
				
						};
				property = new SimpleProperty(this, propertyDescriptor, getSet) ;
			}									if (propertyName.equals("storeName")) {
			 PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
						AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
						
				@Override
 				public String getValue() {
										return presentationModel.getStoreName();
				}
				
						};
				property = new SimpleProperty(this, propertyDescriptor, getSet) ;
			}									if (propertyName.equals("storePhoto")) {
			 PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
						AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
						
				@Override
 				public String getValue() {
										// Unlike the other getters, getStorePhoto recomputes its
										// value from the model's StoreInfo on every read.
										return presentationModel.getStorePhoto();
				}
				
						};
				property = new SimpleProperty(this, propertyDescriptor, getSet) ;
			}									if (propertyName.equals("storeAccount")) {
			 PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
						AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
						
				@Override
 				public String getValue() {
										return presentationModel.getStoreAccount();
				}
				
						};
				property = new SimpleProperty(this, propertyDescriptor, getSet) ;
			}									if (propertyName.equals("storeExpend")) {
			 PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
						AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
						
				@Override
 				public String getValue() {
										return presentationModel.getStoreExpend();
				}
				
						};
				property = new SimpleProperty(this, propertyDescriptor, getSet) ;
			}				return property;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {															if (methodDescriptor.equals(createMethodDescriptor("refresh" , StoreInfo . class ))) {
			return new Function() {
	       public Object call(Object... args) {
										// Only the first argument is used. No arguments throws
										// ArrayIndexOutOfBoundsException and a non-StoreInfo
										// argument throws ClassCastException. A null argument
										// reaches refresh, which then just re-fires its five
										// properties.
										presentationModel.refresh(		( StoreInfo ) args[0]
				);
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("saleStatistics" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.saleStatistics();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("quitLogin" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.quitLogin();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("submitComment" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.submitComment();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("checkNewVersion" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.checkNewVersion();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("storeDetailInfo" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.storeDetailInfo();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("saleIncome" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.saleIncome();
		return null;
	}
			};
		}				return null;
	}
}
