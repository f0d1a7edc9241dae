/*
 * Declares the nine String properties a layout can bind on MyLayout; MylayoutBinding$$VB maps each
 * name to its setter.
 */
package com.fenvatec.yuanpinxiaoke.view.user;

import org.robobinding.annotation.ViewBinding;
import org.robobinding.customviewbinding.CustomViewBinding;

@ViewBinding(simpleOneWayProperties = { "image",  "imagee",  "textView", "webViewUrl","webViewData","imageSmall","storePhoto","storeDetailPhoto","qrCodeImage" })
public class MylayoutBinding extends CustomViewBinding<MyLayout> {

}
