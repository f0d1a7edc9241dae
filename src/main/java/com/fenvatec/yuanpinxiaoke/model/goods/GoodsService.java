package com.fenvatec.yuanpinxiaoke.model.goods;

/**
 * 商品相关接口
 */
public interface GoodsService {
}
