package com.fenvatec.yuanpinxiaoke.viewmodel.user;

/**
 * Model of the search page. SearchInfoActivity only declares a field of this type.
 */
public class SearchInfoPresentationModel {
}
