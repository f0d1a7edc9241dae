/*
 * Lets the RoboBinding framework reach SuggestBackPresentationModel by name. The framework reads
 * the declared names, then calls tryToCreateProperty or tryToCreateFunction for each name a layout
 * binds. The adapters returned read the title from the wrapped model and forward the back tap to
 * it.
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
 * Binding descriptor for SuggestBackPresentationModel: the read-only title and the backToPre
 * event.
 */
public class SuggestBackPresentationModel$$PM extends AbstractPresentationModelObject {
	
	/**
	 * The model that every property and function built here forwards to; set once in the
	 * constructor.
	 */
	final SuggestBackPresentationModel presentationModel;
	
	public SuggestBackPresentationModel$$PM(final SuggestBackPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}
	
	@Override
	public Set<String> propertyNames() {
		// Must match the name checked in tryToCreateProperty, or that call returns null.
		return Sets.newHashSet(
			 "title" 
		);
	}
	
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
	
	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(
				 createMethodDescriptor("backToPre" ) 
		);
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Empty: the title depends on no other property.
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		// Returned as null for any name other than title.
		SimpleProperty property = null;
		if (propertyName.equals("title")) {
			// Readable, not writable: the view only shows it.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String . class , propertyName , true , false);
			AbstractGetSet  getSet = new AbstractGetSet<String>(propertyDescriptor) {
				
				@Override
				public String getValue() {
					return presentationModel.getTitle();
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
		// Matched by name with no parameter types; the args given to call are ignored.
		if (methodDescriptor.equals(createMethodDescriptor("backToPre" ))) {
			return new Function() {
				public Object call(Object... args) {
					presentationModel.backToPre();
					return null;
				}
			};
		}
		// Null for any event other than backToPre.
		return null;
	}
}
