/*
 * Adapts MakeQRCodePresentationModel to the binding framework by name: two read-only string
 * properties, qrCodeImage and totalPrice, and three no-argument event methods. Each property reads
 * the current value from the model's getter whenever the binding asks, so the view shows whatever
 * the model's field holds at that moment. Each event function calls the model method of the same
 * name, ignores its arguments and returns null. No data-set properties or property dependencies
 * are declared.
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
 *
 * 本类由robobinding自动生成。
 */
public class MakeQRCodePresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The model that every getter and function delegates to; assigned once in the constructor.
     */
    final MakeQRCodePresentationModel presentationModel;

    public MakeQRCodePresentationModel$$PM(MakeQRCodePresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }


    @Override
    public Set<String> propertyNames() {
        // These names must match the branches in tryToCreateProperty, or the binding gets null for
        // the missing one.
        return Sets.newHashSet("qrCodeImage", "totalPrice");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Name-only descriptors, the same form that tryToCreateFunction builds to compare against.
        return Sets.newHashSet(createMethodDescriptor("splitJointUrl"), createMethodDescriptor("closeActivity"), createMethodDescriptor("makeCode"));
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String name) {
        if (name.equals("qrCodeImage")) {
            // Only getValue is overridden, so the view can read this property but not set it.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return MakeQRCodePresentationModel$$PM.this.presentationModel.getQrCodeImage();
                }
            };
            return new SimpleProperty( this, descriptor, getSet );
        }

        if (name.equals("totalPrice")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
            AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
                @Override
                public String getValue() {
                    return MakeQRCodePresentationModel$$PM.this.presentationModel.getTotalPrice();
                }
            };
            return new SimpleProperty( this, descriptor, getSet );
        }
        // Unknown names fall through to null.
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String name) {
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // splitJointUrl is exposed as an event and is also called by the model's constructor, so
        // the view can trigger it again.
        if (methodDescriptor.equals(createMethodDescriptor("splitJointUrl"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    MakeQRCodePresentationModel$$PM.this.presentationModel.splitJointUrl();
                    return null;
                }
            };
        }


        if (methodDescriptor.equals(createMethodDescriptor("closeActivity"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    MakeQRCodePresentationModel$$PM.this.presentationModel.closeActivity();
                    return null;
                }
            };
        }


        // makeCode regenerates the images from the current url without rebuilding it.
        if (methodDescriptor.equals(createMethodDescriptor("makeCode"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    MakeQRCodePresentationModel$$PM.this.presentationModel.makeCode();
                    return null;
                }
            };
        }

        // Null for any descriptor other than the three above.
        return null;
    }
}
