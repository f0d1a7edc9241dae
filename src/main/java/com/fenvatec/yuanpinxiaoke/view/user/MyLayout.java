/*
 * Compound LinearLayout that inflates a layout of images, a price text and two web views, then
 * offers one String setter per child so a data binding can fill it. The constructor caches each
 * child by id. Every setter needs a non-null String. An empty string either hides the view or
 * leaves it as it was, depending on the setter. The image setters load through SimpleDraweeView
 * from a parsed Uri.
 */
package com.fenvatec.yuanpinxiaoke.view.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressLint("NewApi")
public class MyLayout extends LinearLayout {


	private TextView textView;
	private SimpleDraweeView image;
	private WebView webViewData;
	private WebView webViewUrl;
	private SimpleDraweeView imagee;
	private SimpleDraweeView imageSmall;
	private SimpleDraweeView storePhoto;
	private SimpleDraweeView storeDetailPhoto;
	private SimpleDraweeView qrCodeImage;
	
	public MyLayout(Context context, AttributeSet attrs) {
		this(context, attrs, R.layout.mylayout);
	}
	
	/**
	 * Protected so a subclass can inflate its own layout into this view; that layout must still
	 * hold every id looked up below, or the matching field stays null and its setter fails.
	 */
	protected MyLayout(Context context, AttributeSet attrs, int layoutId) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the children directly to this view, so the
		// findViewById calls below search them.
		inflater.inflate(layoutId, this);
		image = (SimpleDraweeView) findViewById(R.id.image);
		imagee = (SimpleDraweeView) findViewById(R.id.imagee);
		imageSmall = (SimpleDraweeView) findViewById(R.id.imageSmall);
		textView = (TextView) findViewById(R.id.oldPrice);
		webViewUrl = (WebView) findViewById(R.id.webViewUrl);
		webViewData = (WebView) findViewById(R.id.webViewData);
		storePhoto = (SimpleDraweeView) findViewById(R.id.storePhoto);
		storeDetailPhoto = (SimpleDraweeView) findViewById(R.id.storeDetailPhoto);
		qrCodeImage = (SimpleDraweeView) findViewById(R.id.qrCodeImage);
	}
	
	/**
	 * An empty url leaves the QR image in whatever visibility the layout or an earlier call gave
	 * it; unlike setImage, this setter never hides it.
	 */
	public void setQrCodeImage(String url){
		if(url.length()>0&&!url.equals(null)){
			qrCodeImage.setVisibility(View.VISIBLE);
			qrCodeImage.setImageURI(Uri.parse(url));
		}
	}
	
	/**
	 * An empty url hides the image with GONE so it takes no space; any other value shows it and
	 * loads the parsed Uri. setImagee and setImageSmall follow the same rule for their own views.
	 */
	public void setImage(String url) {
		if (url.length() == 0 || url.equals(null)) {
			image.setVisibility(View.GONE);
		} else {
			image.setVisibility(View.VISIBLE);
			image.setImageURI(Uri.parse(url));
		}
	}
	
	public void setImagee(String url) {
		if (url.length() == 0 || url.equals(null)) {
			imagee.setVisibility(View.GONE);
		} else {
			imagee.setVisibility(View.VISIBLE);
			imagee.setImageURI(Uri.parse(url));
		}
	}
	public void setImageSmall(String url) {
		if (url.length() == 0 || url.equals(null)) {
			imageSmall.setVisibility(View.GONE);
		} else {
			imageSmall.setVisibility(View.VISIBLE);
			imageSmall.setImageURI(Uri.parse(url));
		}
	}

	public void setTextView(String price) {
		if (price.length() == 0 || price.equals(null)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(price);
			// OR-ing the strike-through bit into the existing paint flags keeps the other flags,
			// so the old price shows crossed out; setting it again changes nothing because the bit
			// is already on.
			textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}

	}
	
	/**
	 * Treats the string as a page address; an empty string leaves the web view as it was.
	 */
	public void setWebViewUrl(String urlStr){
		if(urlStr.length()>0&&!urlStr.equals(null)){
			webViewUrl.setVisibility(View.VISIBLE);
			webViewUrl.loadUrl(urlStr);
		} 
	}
	public void setWebViewData(String dataStr){
		if(dataStr.length()>0&&!dataStr.equals(null)){
			webViewData.setVisibility(View.VISIBLE);
			// Renders the string itself as page content in UTF-8, passing null for the base URL,
			// MIME type and history URL.
			webViewData.loadDataWithBaseURL(null, dataStr, null,"utf-8",null);
		}
	}
	
	/**
	 * Like the QR setter, this one only ever makes the store photo visible; setStoreDetailPhoto
	 * below does the same.
	 */
	public void setStorePhoto(String url) {
		if (url.length()>0&&!url.equals(null)) {
			storePhoto.setVisibility(View.VISIBLE);
			storePhoto.setImageURI(Uri.parse(url));
		} 
	}
	
	public void setStoreDetailPhoto(String url) {
		if (url.length()>0&&!url.equals(null)) {
			storeDetailPhoto.setVisibility(View.VISIBLE);
			storeDetailPhoto.setImageURI(Uri.parse(url));
		} 
	}
}
