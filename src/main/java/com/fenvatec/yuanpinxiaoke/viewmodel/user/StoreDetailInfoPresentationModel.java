/*
 * Holds the read-only details shown on a store detail screen. Every value is read from the
 * StoreInfo passed in at construction, and the back action closes the owning activity. RoboBinding
 * reaches this class through StoreDetailInfoPresentationModel$$PM, which calls the getters when
 * binding and the event methods on user actions.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.fenvatec.yuanpinxiaoke.activities.StoreDetailInfoActivity;
import com.syviro.api.entities.agentsupport.StoreInfo;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class StoreDetailInfoPresentationModel implements PresentationModelMixin {
    public PresentationModelChangeSupport __changeSupport;
    private StoreDetailInfoActivity activity;
    private String storeAccount;
    private String storePhoto;
    private String storeName;
    private String receiveBank;
    private String bankCardID;
    /**
     * Must be non-null, because every getter dereferences it.
     */
    private StoreInfo storeInfo;

    // PresentationModelMixin's members, which AspectJ weaving would add (no weaving here). Its
    // two field accessors are synthetic, so they carry no @Override.
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
    }

    public StoreDetailInfoPresentationModel(StoreDetailInfoActivity activity,StoreInfo storeInfo) {
        // Runs the mixin's before-advice on this instance first, ahead of any field assignment.
        PresentationModelMixin.Impl.aspectOf()
                .ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        // Default photo that getStorePhoto returns until storeInfo supplies an avatar.
        storePhoto = "http://pic2.ooopic.com/01/03/51/25b1OOOPIC19.jpg";
      this.activity=activity;
      this.storeInfo=storeInfo;}

    public void changePhoto(){

    }
    public void changeStoreName(){

    }
    public void backToPre(){
        // Ends the owning activity, which returns the user to the previous screen on the back
        // stack.
        activity.finish();
    }

    public String getStoreName() {
        return storeInfo.getName();
    }

    public String getStoreAccount() {
        // The account shown on screen is the store's mobile number.
        return storeInfo.getMobile();
    }

    public String getReceiveBank() {
        return storeInfo.getBank();
    }

    public String getBankCardID() {
        return storeInfo.getBankAcount();
    }

    public String getStorePhoto() {
        // A non-null avatar overwrites storePhoto, so the field keeps the last avatar seen. For
        // example, avatar "a.png" followed by a null avatar returns "a.png" both times; only a
        // null avatar from the start yields the default.
        if(storeInfo.getAvatar()!=null){
           storePhoto=storeInfo.getAvatar();
        }
        return storePhoto;
    }
}
