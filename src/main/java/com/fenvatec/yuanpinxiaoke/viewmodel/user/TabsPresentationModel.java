/*
 * Switches the content of a tab screen between three fragments, keyed by tab_home, tab_myfriends
 * and tab_my. The three show methods and the bound onTabSelect all lead to onTabSelect. It creates
 * each fragment lazily on first use and swaps it into fragmentContainer through the host
 * TabsFragment's fragment manager. The show_button flag is set when a fragment is first created,
 * and TabsPresentationModel$$PM exposes it as a read-write bound property.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.support.v4.app.FragmentTransaction;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.fragments.AllOrderTabFragment;
import com.fenvatec.yuanpinxiaoke.fragments.MyFragment;
import com.fenvatec.yuanpinxiaoke.fragments.ScanCodeFragment;
import com.fenvatec.yuanpinxiaoke.fragments.TabsFragment;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class TabsPresentationModel implements PresentationModelMixin {
    public PresentationModelChangeSupport __changeSupport;
    /**
     * These keys also serve as the fragment tags in the replace calls and as the String argument
     * that bound views pass to onTabSelect.
     */
    private final String SELECT_HOME = "tab_home";
    private final String SELECT_MY_FRIENDS = "tab_myfriends";
    private final String SELECT_MY = "tab_my";

    /**
     * Supplies the fragment manager for every switch, so it must be attached whenever a tab is
     * selected.
     */
    private TabsFragment tabsFragment;
    /**
     * Created on the first selection of its tab and reused afterwards, so each tab keeps one
     * fragment instance across switches.
     */
    AllOrderTabFragment homePageFragment;
    ScanCodeFragment myFriendsFragment;
    MyFragment myFragment;
    private boolean show_button; // 这个值在首页与朋友圈切换时使用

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

    public TabsPresentationModel(TabsFragment tabsFragment) {
        // Runs the mixin's before-advice on this instance before the host fragment is stored.
        PresentationModelMixin.Impl.aspectOf()
                .ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        this.tabsFragment = tabsFragment;

    }

    public void showHomePage() {
        onTabSelect(SELECT_HOME);
    }

    public void showMyFriends() {
        onTabSelect(SELECT_MY_FRIENDS);
    }

    public void showMy() {
        onTabSelect(SELECT_MY);
    }

    public void onTabSelect(String selectOn) {

        // Putting the constant first keeps a null selectOn from throwing; null or any unknown key
        // leaves the screen unchanged.
        if (SELECT_HOME.equals(selectOn)) {
            // show_button changes only when a fragment is first built. For example, home, then my,
            // then home again leaves it false, because the second home visit finds
            // homePageFragment already set.
            if (homePageFragment == null) {
                show_button = true;
                homePageFragment = new AllOrderTabFragment();
            }

            FragmentTransaction transaction = tabsFragment.getFragmentManager().beginTransaction();
            // replace removes whatever fragment is in the container and adds this one, tagged with
            // its tab key.
            transaction.replace(R.id.fragmentContainer, homePageFragment, SELECT_HOME);
            // commit only schedules the transaction; the swap runs later on the main thread, not
            // before this method returns.
            transaction.commit();


        } else if (SELECT_MY_FRIENDS.equals(selectOn)) {
            if (myFriendsFragment == null) {
                show_button = false;
                myFriendsFragment = new ScanCodeFragment ();
            }

            FragmentTransaction transaction = tabsFragment.getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, myFriendsFragment, SELECT_MY_FRIENDS);
            transaction.commit();


        } else if (SELECT_MY.equals(selectOn)) {
            if (myFragment == null) {
                show_button = false;
                myFragment = new MyFragment();
            }

            FragmentTransaction transaction = tabsFragment.getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, myFragment, SELECT_MY);
            transaction.commit();

        }
    }


    public boolean isShow_button() {
        return show_button;
    }

    public void setShow_button(boolean show_button) {
        // A plain field write; the bound setter in TabsPresentationModel$$PM calls this directly.
        this.show_button = show_button;
    }




}
