/*
 * Exposes SaleStatisticsPresentationModel to RoboBinding by name, so layouts can bind to it
 * without reflection on the model itself. Three set methods announce what can be bound: ten
 * read-only properties, one list property and ten event methods. The three tryToCreate methods
 * then turn a requested name or method descriptor into a property whose getter reads the wrapped
 * model on each access, or into a Function that forwards the call to it. Change events fired by
 * the model tell bound views when to read again through these getters.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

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

/**
 * The names returned by propertyNames, dataSetPropertyNames and eventMethods must each have a
 * matching branch in the corresponding tryToCreate method; a name that is listed but not handled
 * gets null back from that method.
 */
public class SaleStatisticsPresentationModel$$PM
    extends AbstractPresentationModelObject
{
    /**
     * Every getter and Function below reads or calls this instance directly, so values come fresh
     * from the model on each access rather than being cached here.
     */
    final SaleStatisticsPresentationModel presentationModel;
    
    public SaleStatisticsPresentationModel$$PM(SaleStatisticsPresentationModel presentationModel)
    {
        // The model is also handed to the base class; it implements
        // HasPresentationModelChangeSupport, and its firePropertyChange calls are what signal
        // bound views to re-read these properties.
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    /**
     * @see AbstractPresentationModelObject#propertyNames()
     */
    public Set<String> propertyNames()
    {
        // Each name must match the model's getter spelling exactly, including "incomenVisibility",
        // and the matching branch in tryToCreateProperty; renaming a getter without changing both
        // places breaks that binding. saleRecordList is absent because it is a list property
        // served separately.
        return Sets.newHashSet("emptyVisibility", "incomeShowButton", "incomeTime", "incomenVisibility", "settlementShowButton", "settlementTime", "settlementVisibility", "totalIncome", "totalSettlement", "unEmptyVisibility");
    }
    
    /**
     * @see AbstractPresentationModelObject#dataSetPropertyNames()
     */
    public Set<String> dataSetPropertyNames()
    {
        // Kept apart from the simple properties because a list binds through per-item presentation
        // models built by the factory in tryToCreateDataSetProperty.
        return Sets.newHashSet("saleRecordList");
    }
    
    /**
     * @see AbstractPresentationModelObject#eventMethods()
     */
    public Set<MethodDescriptor> eventMethods()
    {
        // Each descriptor pairs a method name with its parameter types; only gainAllSaleRecord
        // takes one, a String, and the same pairing must be used when matching in
        // tryToCreateFunction.
        Set<MethodDescriptor> eventMethodSet = Sets.newHashSet();
        eventMethodSet.add(createMethodDescriptor("saleIncome"));
        eventMethodSet.add(createMethodDescriptor("incomeNextMonth"));
        eventMethodSet.add(createMethodDescriptor("settlementPreMonth"));
        eventMethodSet.add(createMethodDescriptor("gainSystemItem"));
        eventMethodSet.add(createMethodDescriptor("settlementNextMonth"));
        eventMethodSet.add(createMethodDescriptor("backToPreActivity"));
        eventMethodSet.add(createMethodDescriptor("gainAllSaleRecord", String.class));
        eventMethodSet.add(createMethodDescriptor("getNowTime"));
        eventMethodSet.add(createMethodDescriptor("incomePreMonth"));
        eventMethodSet.add(createMethodDescriptor("saleSettlement"));
        return eventMethodSet;
    }
    
    /**
     * @see AbstractPresentationModelObject#propertyDependencies()
     */
    public Map<String, Set<String>> propertyDependencies()
    {
        // Empty, so no property is re-read because another one changed; the model must fire every
        // affected name itself, as refreshData does for nine names at once.
        Map<String, Set<String>> propertyDependencyMap = Maps.newHashMap();
        return propertyDependencyMap;
    }
    
    /**
     * @see AbstractPresentationModelObject#tryToCreateProperty(String)
     */
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty property;
        // Plain string comparison down the chain; the names are distinct, so branch order has no
        // effect on the result.
        if (propertyName.equals("totalIncome"))
        {
            // The class passed here must match the getter's return type; the two flags make the
            // property readable but not writable, and only getValue is supplied below.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public String getValue()
                {
                    // getTotalIncome reformats the stored text and writes it back to the model's
                    // field on each read, so reading also normalises the value.
                    return presentationModel.getTotalIncome();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("settlementTime"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public String getValue()
                {
                    return presentationModel.getSettlementTime();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("emptyVisibility"))
        {
            // Visibility values are the android View constants held by the model, such as
            // View.GONE, boxed as Integer.
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public Integer getValue()
                {
                    return presentationModel.getEmptyVisibility();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("incomenVisibility"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public Integer getValue()
                {
                    return presentationModel.getIncomenVisibility();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("incomeShowButton"))
        {
            // Boolean boxed from the model's isIncomeShowButton; the two show-button flags are
            // always set opposite to each other by refreshData.
            PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Boolean>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public Boolean getValue()
                {
                    return presentationModel.isIncomeShowButton();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("settlementShowButton"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Boolean>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public Boolean getValue()
                {
                    return presentationModel.isSettlementShowButton();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("settlementVisibility"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public Integer getValue()
                {
                    return presentationModel.getSettlementVisibility();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("unEmptyVisibility"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public Integer getValue()
                {
                    return presentationModel.getUnEmptyVisibility();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("totalSettlement"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public String getValue()
                {
                    return presentationModel.getTotalSettlement();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("incomeTime"))
        {
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public String getValue()
                {
                    return presentationModel.getIncomeTime();
                }
            };
            
            property = new SimpleProperty(this, descriptor, getSet);
        }
        else
        {
            // Any other name gets null, including saleRecordList, which only
            // tryToCreateDataSetProperty handles.
            property = null;
        }
        
        return property;
    }
    
    /**
     * @see AbstractPresentationModelObject#tryToCreateDataSetProperty(String)
     */
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        DataSetProperty property;
        if (propertyName.equals("saleRecordList"))
        {
            // Raw List type; the elements are AgentEarningDateDetail objects, as declared by the
            // model's getter.
            PropertyDescriptor descriptor = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(descriptor)
            {
            
                /**
                 * @see AbstractGetSet#getValue()
                 */
                public List getValue()
                {
                    // Returns null until a response with detail has been applied, because the
                    // model leaves saleRecordList unset before then and keeps the old list when a
                    // later response has none.
                    return presentationModel.getSaleRecordList();
                }
            };
            
            // Supplies one item presentation model per item view the list asks for.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory()
            {
            
                /**
                 * @see RefreshableItemPresentationModelFactory#create(int)
                 */
                public RefreshableItemPresentationModel create(int itemViewType)
                {
                    // itemViewType is ignored, so every item uses the same wrapper type; each call
                    // builds a fresh item model and wrapper pair.
                    return new SaleStatisticsItemPresentationModel$$IPM(new SaleStatisticsItemPresentationModel());
                }
            };
            // ListDataSet reads the list through getSet whenever the property is refreshed and
            // asks the factory for item models as items are shown.
            property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSet), PreInitializingViews.DEFAULT);
        }
        else
        {
            // Any other name gets null; saleRecordList is the only list property.
            property = null;
        }
        
        return property;
    }
    
    /**
     * @see AbstractPresentationModelObject#tryToCreateFunction(MethodDescriptor)
     */
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        // Each comparison builds a fresh descriptor, and equality covers both the name and the
        // parameter types, so the one-argument gainAllSaleRecord only matches when the String type
        // is given too.
        if (methodDescriptor.equals(createMethodDescriptor("saleIncome")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.saleIncome();
                    // The model method is void, so the framework gets null back.
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("incomeNextMonth")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.incomeNextMonth();
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("settlementPreMonth")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.settlementPreMonth();
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("gainSystemItem")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    // gainSystemItem is the only forwarded method with a result, the current year
                    // and month in "yyyyMM" form, and it is passed back unchanged.
                    String result = presentationModel.gainSystemItem();
                    return result;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("settlementNextMonth")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.settlementNextMonth();
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("backToPreActivity")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.backToPreActivity();
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("gainAllSaleRecord", String.class)))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    // The first argument is cast to String; a non-String value throws
                    // ClassCastException and an empty array throws ArrayIndexOutOfBoundsException.
                    // The model only acts on "1" or "2".
                    presentationModel.gainAllSaleRecord((String)args[0]);
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("getNowTime")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    // getNowTime resets the selected year and month and both time labels, but
                    // fires no change events itself, so bound labels keep their old text until
                    // something else fires.
                    presentationModel.getNowTime();
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("incomePreMonth")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.incomePreMonth();
                    return null;
                }
            };
        }
        else if (methodDescriptor.equals(createMethodDescriptor("saleSettlement")))
        {
            return new Function()
            {
                
                /**
                 * @see Function#call(Object[])
                 */
                public Object call(Object... args)
                {
                    presentationModel.saleSettlement();
                    return null;
                }
            };
        }
        else
        {
            // An unknown descriptor gets null, so it has no Function here.
            return null;
        }
    }

}
