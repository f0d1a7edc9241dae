/*
 * Binds PersonalSettingPresentationModel for RoboBinding, declaring no properties and five
 * parameterless event methods, each forwarded to the wrapped model. The binder queries
 * eventMethods and then asks tryToCreateFunction for a Function per descriptor a layout uses. Each
 * Function ignores its arguments, invokes the model method and returns null.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.SimpleProperty;

public class PersonalSettingPresentationModel$$PM extends AbstractPresentationModelObject {
	
	final PersonalSettingPresentationModel presentationModel;
	
	public PersonalSettingPresentationModel$$PM(final PersonalSettingPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}
	
	@Override
	public Set<String> propertyNames() {
		// There are no bindable properties, so any property binding on this model gets null from
		// tryToCreateProperty.
		return Sets.newHashSet();
	}
	
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
	
	@Override
	public Set<MethodDescriptor> eventMethods() {
		// All five are registered with no parameter types, so a layout's handler must use that
		// signature to be found.
		return Sets.newHashSet(
				 createMethodDescriptor("quitApplication" ) , 
				 createMethodDescriptor("receiveProductAddress" ) , 
				 createMethodDescriptor("backToOld" ) , 
				 createMethodDescriptor("changeNickname" ) , 
				 createMethodDescriptor("changePhoto" ) 
		);
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Empty because there are no properties whose changes could depend on one another.
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		SimpleProperty property = null;
									return property;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {															if (methodDescriptor.equals(createMethodDescriptor("quitApplication" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.quitApplication();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("receiveProductAddress" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.receiveProductAddress();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("backToOld" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.backToOld();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("changeNickname" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.changeNickname();
		return null;
	}
			};
		}									if (methodDescriptor.equals(createMethodDescriptor("changePhoto" ))) {
			return new Function() {
	       public Object call(Object... args) {
										presentationModel.changePhoto();
		return null;
	}
			};
		}				return null;
	}
}
