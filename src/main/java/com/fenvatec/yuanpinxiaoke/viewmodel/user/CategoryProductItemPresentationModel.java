/*
 * Backs one row of the scanned-goods list: updateData binds a StoreScanGood and its position, and
 * the getters read that good, falling back to field defaults for missing values. The quantity and
 * delete actions do not change the good directly. They act through static members of
 * CaptureGoodsListPresentationModel, using the stored position as the index into its shared
 * categoryProductList, and deleting also has that model recompute the total money.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.fenvatec.yuanpinxiaoke.view.user.CommentDialog;
import com.syviro.api.entities.agentsupport.StoreScanGood;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * 已扫描商品列表
 *
 */
public class CategoryProductItemPresentationModel implements
        ItemPresentationModel<StoreScanGood>, HasPresentationModelChangeSupport {
    private StoreScanGood goodItem;
    private int position;
    private String imagee = "http://pic2.ooopic.com/01/03/51/25b1OOOPIC19.jpg";
    private String goodsName = " ";
    private String goodsPrice = "0.00";
    private String productNumber = "1";

    private String recordNumber = "0";

    /**
     * Runs when the confirm dialog closes: only the result "确定" removes this row's entry and
     * recalculates the total; any other result leaves the list unchanged.
     */
    CommentDialog.Dialogcallback dialogcallback  = new CommentDialog.Dialogcallback() {
        @Override
        public void dialogdo(String result) {
            if (result.equals("确定")) {
                CaptureGoodsListPresentationModel.categoryProductList.remove(position);
                CaptureGoodsListPresentationModel.calculationTotalMoney();
            }
        }
    };
    /**
     * Created in the constructor and never reassigned, so getPresentationModelChangeSupport never
     * returns null.
     */
    private PresentationModelChangeSupport changeSupport;

    public CategoryProductItemPresentationModel() {
        super();
        // 注册 change support
        changeSupport = new PresentationModelChangeSupport(this);

    }

    /**
     * A null picture shows the field's default address, also on a row that showed a picture before.
     */
    public String getImagee() {
        if(goodItem.getPic() != null){
            return goodItem.getPic();
        }
        return imagee;
    }

    /**
     * A null name shows the default, a single space.
     */
    public String getGoodsName() {
        if(goodItem.getName() != null){
            return goodItem.getName();
        }
        return goodsName;
    }

    /**
     * A price of exactly 0 shows the default "0.00", also on a row that showed a price before. For
     * example, 12.5 gives "12.5", with no fixed decimals.
     */
    public String getGoodsPrice() {
        if(0 != goodItem.getPrice()){
            return goodItem.getPrice()+"";
        }
        return goodsPrice;
    }

    public String getProductNumber() {
        // Converts the good's count to text; for example, 3 gives "3".
        return Integer.toString(goodItem.getProNumber());
    }

    public void reductNumber() {
        // Both quantity methods pass this row's position; reductNumber passes 1 and plusNumber
        // passes 2 to tell changeProNumber which change to make.
        CaptureGoodsListPresentationModel.changeProNumber(position, 1);
    }

    public void plusNumber() {
        CaptureGoodsListPresentationModel.changeProNumber(position, 2);
    }

    public void deleteItem() {
        // The dialog is built on the activity that CaptureGoodsListPresentationModel holds
        // statically; removal waits for the callback.
        CommentDialog myDialog = new CommentDialog(CaptureGoodsListPresentationModel.scanCodeActivity);
        myDialog.setDialogCallback(dialogcallback);
        myDialog.show();
    }

    @Override
    public void updateData(StoreScanGood goodItem, ItemContext itemContext) {
        // Must run before any getter, since every getter except getPresentationModelChangeSupport
        // dereferences goodItem.
        this.goodItem = goodItem;
        position = itemContext.getPosition();

    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return changeSupport;
    }
}
