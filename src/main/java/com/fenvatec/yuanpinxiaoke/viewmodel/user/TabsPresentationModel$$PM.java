/*
 * Binding adapter for TabsPresentationModel. It reports one read-write Boolean property,
 * show_button, and four event methods: one takes a String and three take nothing. It then builds
 * the matching property and function objects on demand. The getter and setter forward to
 * isShow_button and setShow_button, and each function forwards to the same-named model method and
 * returns null. Names and descriptors listed here must match the tryToCreate branches, or the
 * lookups return null.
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

public class TabsPresentationModel$$PM extends AbstractPresentationModelObject {
	final TabsPresentationModel presentationModel;

	public TabsPresentationModel$$PM(TabsPresentationModel presentationModel){
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> propertyNames() {
		return Sets.newHashSet("show_button");
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(
				createMethodDescriptor("onTabSelect", String.class), 
				createMethodDescriptor("showHomePage"), 
				createMethodDescriptor("showMyFriends"), 
				createMethodDescriptor("showMy"));
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if(propertyName.equals("show_button")) {
			// Both flags are true, so the property is readable and writable, and the get-set below
			// overrides setValue as well as getValue.
			PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			@SuppressWarnings("unchecked")
			org.robobinding.property.AbstractGetSet<?> getSet = new org.robobinding.property.AbstractGetSet<Boolean>(descriptor) {
				@Override
				public Boolean getValue() {
					return presentationModel.isShow_button();
				}
				@Override
				public void setValue(Boolean newValue) {
					 // A null newValue throws NullPointerException when it is unboxed into
					 // setShow_button's boolean parameter.
					 presentationModel.setShow_button(newValue);
				}

			};
			return new SimpleProperty(this, descriptor, getSet);
		}
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	@Override
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
		// Matching needs the String parameter type, so a request for onTabSelect with no
		// parameters matches nothing here.
		if(methodDescriptor.equals(createMethodDescriptor("onTabSelect", String.class))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 // The first argument is taken as the tab key. A non-String argument throws
					 // ClassCastException, and an empty args array throws
					 // ArrayIndexOutOfBoundsException.
					 presentationModel.onTabSelect((String)args[0]);
					 return null;
				}
			};
		}if(methodDescriptor.equals(createMethodDescriptor("showHomePage"))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 presentationModel.showHomePage();
					 return null;
				}
			};
		}if(methodDescriptor.equals(createMethodDescriptor("showMyFriends"))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 presentationModel.showMyFriends();
					 return null;
				}
			};
		}if(methodDescriptor.equals(createMethodDescriptor("showMy"))) {
			return new Function() {
				@Override
				public Object call(Object... args) {
					 presentationModel.showMy();
					 return null;
				}
			};
		}
		// Reached for any descriptor not listed in eventMethods.
		return null;
	}
}
