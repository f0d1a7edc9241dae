/*
 * Exposes StoreDetailInfoPresentationModel to RoboBinding by hand. It reports five read-only
 * String property names, no data-set properties and three no-argument event methods, then builds
 * the matching property or function object when asked. Each property wraps a getter on the wrapped
 * model. Each function forwards to a void model method and returns null. Lookups go by exact name
 * or by descriptor equality, so the strings listed in propertyNames and eventMethods must match
 * the branches in the two tryToCreate methods.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class StoreDetailInfoPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * The model that every getter and function delegates to, set once in the constructor.
	 */
	final StoreDetailInfoPresentationModel presentationModel;

	public StoreDetailInfoPresentationModel$$PM(StoreDetailInfoPresentationModel presentationModel){
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> propertyNames() {
		// Each name here needs a matching branch in tryToCreateProperty, or creating that property
		// yields null.
		return Sets.newHashSet("bankCardID","receiveBank","storeAccount","storeName","storePhoto");
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(
				createMethodDescriptor("changePhoto"),
				createMethodDescriptor("backToPre"),
				createMethodDescriptor("changeStoreName"));
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// An empty map means no property is declared as depending on another.
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		// Branches compare the exact, case-sensitive name, so a name such as "storephoto" falls
		// through to the null at the end.
		if(propertyName.equals("storePhoto")) {
			// The two flags make the property readable and not writable, which is why each
			// AbstractGetSet here overrides getValue only.
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			@SuppressWarnings("unchecked")
			org.robobinding.property.AbstractGetSet<?> getSet = new org.robobinding.property.AbstractGetSet<String>(descriptor) {
				@Override
				public String getValue() {
					// The model is read on every getValue call, so the bound view gets the current
					// result, including the avatar fallback in getStorePhoto.
					return presentationModel.getStorePhoto();
				}

			};
			return new SimpleProperty(this, descriptor, getSet);
		} else if(propertyName.equals("storeName")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			@SuppressWarnings("unchecked")
			org.robobinding.property.AbstractGetSet<?> getSet = new org.robobinding.property.AbstractGetSet<String>(descriptor) {
				@Override
				public String getValue() {
					return presentationModel.getStoreName();
				}

			};
			return new SimpleProperty(this, descriptor, getSet);
		} else if(propertyName.equals("storeAccount")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			@SuppressWarnings("unchecked")
			org.robobinding.property.AbstractGetSet<?> getSet = new org.robobinding.property.AbstractGetSet<String>(descriptor) {
				@Override
				public String getValue() {
					return presentationModel.getStoreAccount();
				}

			};
			return new SimpleProperty(this, descriptor, getSet);
		} else if(propertyName.equals("receiveBank")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			@SuppressWarnings("unchecked")
			org.robobinding.property.AbstractGetSet<?> getSet = new org.robobinding.property.AbstractGetSet<String>(descriptor) {
				@Override
				public String getValue() {
					return presentationModel.getReceiveBank();
				}

			};
			return new SimpleProperty(this, descriptor, getSet);
		} else if(propertyName.equals("bankCardID")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			@SuppressWarnings("unchecked")
			org.robobinding.property.AbstractGetSet<?> getSet = new org.robobinding.property.AbstractGetSet<String>(descriptor) {
				@Override
				public String getValue() {
					return presentationModel.getBankCardID();
				}

			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		// Reached for any name outside the five handled above.
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// Matches the empty dataSetPropertyNames: there is no list-valued property to build.
		return null;
	}

	@Override
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
		// A fresh descriptor is built from the name with no parameter types and compared by
		// equality, so a request that carries parameter types matches none of these branches.
		if(methodDescriptor.equals(createMethodDescriptor("changePhoto"))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 presentationModel.changePhoto();
					 // The model method is void, so every bound call yields null.
					 return null;
				}
			};
		}if(methodDescriptor.equals(createMethodDescriptor("backToPre"))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 presentationModel.backToPre();
					 return null;
				}
			};
		}if(methodDescriptor.equals(createMethodDescriptor("changeStoreName"))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 presentationModel.changeStoreName();
					 return null;
				}
			};
		}
		// Reached for any descriptor not listed in eventMethods.
		return null;
	}
}
