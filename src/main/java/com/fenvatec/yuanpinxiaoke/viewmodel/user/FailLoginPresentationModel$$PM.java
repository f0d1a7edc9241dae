/*
 * Lets the RoboBinding framework reach FailLoginPresentationModel by name. The framework reads the
 * declared property and event names, then calls tryToCreateProperty or tryToCreateFunction for
 * each name a layout binds. The objects returned forward reads and taps to the wrapped model.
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

/**
 * Binding descriptor for FailLoginPresentationModel: the read-only failMessage and the confirm
 * event.
 */
public class FailLoginPresentationModel$$PM extends AbstractPresentationModelObject {
	
	/**
	 * The model that every property and function built here forwards to; set once in the
	 * constructor.
	 */
	final FailLoginPresentationModel presentationModel;
	
	public FailLoginPresentationModel$$PM(final FailLoginPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}
	
	@Override
	public Set<String> propertyNames() {
		// Each name listed here must also be handled in tryToCreateProperty, or that call returns
		// null for it.
		return Sets.newHashSet(
			 "failMessage" 
		);
	}
	
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
	
	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(
				 createMethodDescriptor("confirm" ) 
		);
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Empty map: failMessage depends on no other property, so no change triggers a refresh of
		// it.
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		// Stays null, and is returned as null, for any name other than failMessage.
		SimpleProperty property = null;
		if (propertyName.equals("failMessage")) {
			// Readable, not writable: the view only shows it.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
			AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
				
				@Override
				public String getValue() {
					return presentationModel.getFailMessage();
				}
				
			};
			property = new SimpleProperty(this, propertyDescriptor, getSet) ;
		}
		return property;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// A fresh descriptor for "confirm" with no parameter types is compared by equals, so only
		// a no-argument confirm matches; the args given to call are ignored.
		if (methodDescriptor.equals(createMethodDescriptor("confirm" ))) {
			return new Function() {
				public Object call(Object... args) {
					presentationModel.confirm();
					return null;
				}
			};
		}
		// Null for any event name other than confirm.
		return null;
	}
}
