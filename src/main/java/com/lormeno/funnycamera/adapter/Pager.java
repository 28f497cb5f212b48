/*
 * Supplies the pages of a swipeable pager. The pager asks getCount how many pages exist and calls
 * getItem for each position it needs. getItem builds a new fragment, Tab1 to Tab7, by position.
 * The count is set by the caller at construction and is not checked against the seven cases, so
 * positions 0 to 6 give a tab and any other position gives null.
 */
package com.lormeno.funnycamera.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lormeno.funnycamera.fragments.Tab1;
import com.lormeno.funnycamera.fragments.Tab2;
import com.lormeno.funnycamera.fragments.Tab3;
import com.lormeno.funnycamera.fragments.Tab4;
import com.lormeno.funnycamera.fragments.Tab5;
import com.lormeno.funnycamera.fragments.Tab6;
import com.lormeno.funnycamera.fragments.Tab7;

public class Pager extends FragmentStatePagerAdapter {

    //integer to count number of tabs
    int tabCount;

    //Constructor to the class
    public Pager(FragmentManager fm, int tabCount) {
        // The base adapter uses this manager to add and remove the tab fragments and to save their
        // state as pages come and go.
        super(fm);
        //Initializing tab count
        this.tabCount= tabCount;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        // Stays null unless a case below matches; for example, position 7 falls to default and
        // null is returned.
        Fragment fragmentItem = null;

        //Returning the current tabs
        switch (position) {
            case 0:
                fragmentItem = new Tab1();
                break;
            case 1:
                fragmentItem = new Tab2();
                break;
            case 2:
                fragmentItem = new Tab3();
                break;
            case 3:
                fragmentItem = new Tab4();
                break;
            case 4:
                fragmentItem = new Tab5();
                break;
            case 5:
                fragmentItem = new Tab6();
                break;
            case 6:
                fragmentItem = new Tab7();
                break;
            default:break;
        }

        return fragmentItem;
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        // The pager treats positions 0 to tabCount - 1 as valid pages.
        return tabCount;
    }

}
