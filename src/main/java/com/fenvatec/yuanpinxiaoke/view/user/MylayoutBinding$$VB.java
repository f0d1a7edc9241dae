/*
 * Registers each String property declared in MylayoutBinding with the binding framework and sends
 * its updates to MyLayout. mapBindingAttributes pairs each of the nine property names with a small
 * attribute class. Each attribute's updateView only passes the new value to the matching MyLayout
 * setter, so the empty and null rules are those of the setters. The wrapped MylayoutBinding then
 * gets the same mapper so it can add its own mappings.
 */
package com.fenvatec.yuanpinxiaoke.view.user;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;
import org.robobinding.viewbinding.BindingAttributeMappings;
import org.robobinding.viewbinding.ViewBinding;

public class MylayoutBinding$$VB implements ViewBinding<MyLayout>
{
	/**
	 * The declared binding for MyLayout; its mapBindingAttributes runs last so it can add to the
	 * nine mappings made here.
	 */
	final MylayoutBinding customViewBinding;

	public MylayoutBinding$$VB(MylayoutBinding customViewBinding)
	{
		this.customViewBinding = customViewBinding;
	}

	public void mapBindingAttributes(BindingAttributeMappings<MyLayout> mapper)
	{
		// Each name is the attribute a layout uses to bind that property and matches an entry in
		// MylayoutBinding's annotation.
		mapper.mapOneWayProperty(WebViewDataAttribute.class, "webViewData");
		mapper.mapOneWayProperty(TextViewAttribute.class, "textView");
		mapper.mapOneWayProperty(QrCodeImageAttribute.class, "qrCodeImage");
		mapper.mapOneWayProperty(ImageAttribute.class, "image");
		mapper.mapOneWayProperty(ImageeAttribute.class, "imagee");
		mapper.mapOneWayProperty(StorePhotoAttribute.class, "storePhoto");
		mapper.mapOneWayProperty(WebViewUrlAttribute.class, "webViewUrl");
		mapper.mapOneWayProperty(ImageSmallAttribute.class, "imageSmall");
		mapper.mapOneWayProperty(StoreDetailPhotoAttribute.class, "storeDetailPhoto");
		customViewBinding.mapBindingAttributes(mapper);
	}

	/**
	 * One-way, so values flow only from the presentation model into the view; a new value calls
	 * setWebViewUrl, which ignores empty strings.
	 */
	public static class WebViewUrlAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setWebViewUrl(newValue);
		}
	}

	public static class WebViewDataAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setWebViewData(newValue);
		}
	}

	/**
	 * Goes through setTextView, so the price is shown struck through each time it is set.
	 */
	public static class TextViewAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setTextView(newValue);
		}
	}

	public static class StorePhotoAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setStorePhoto(newValue);
		}
	}

	public static class StoreDetailPhotoAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setStoreDetailPhoto(newValue);
		}
	}

	public static class QrCodeImageAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setQrCodeImage(newValue);
		}
	}

	public static class ImageeAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setImagee(newValue);
		}
	}

	public static class ImageSmallAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setImageSmall(newValue);
		}
	}

	/**
	 * setImage hides the view on an empty value, unlike the store photo and QR attributes, which
	 * leave the view as it was.
	 */
	public static class ImageAttribute implements OneWayPropertyViewAttribute<MyLayout, String>
	{
		public void updateView(MyLayout view, String newValue)
		{
			view.setImage(newValue);
		}
	}
}
