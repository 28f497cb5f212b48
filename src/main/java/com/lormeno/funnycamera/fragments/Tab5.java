/*
 * Fills the fifth tab with a three-column grid of drawables. onCreateView inflates the tab5 layout
 * and sets the grid layout on its RecyclerView. It wraps every id in tab5_id in a Tab5DataList and
 * attaches a Tab5Adapter built from that list. Changing what this tab shows means editing the id
 * array only.
 */
package com.lormeno.funnycamera.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormeno.funnycamera.R;
import com.lormeno.funnycamera.adapter.Tab5Adapter;
import com.lormeno.funnycamera.gettersetter.Tab5DataList;

import java.util.ArrayList;

public class Tab5 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab5Adapter tab5Adapter;
    private Tab5DataList tab5DataList;
    private ArrayList<Tab5DataList> tab5arrayList = new ArrayList<>();

    /**
     * Forty-three drawable ids in the order shown. Three per row gives 14 full rows, and l_icon43
     * sits alone in row 15.
     */
    int tab5_id[] = { R.drawable.l_icon1,R.drawable.l_icon2,R.drawable.l_icon3,R.drawable.l_icon4,R.drawable.l_icon5,
            R.drawable.l_icon6,R.drawable.l_icon7,R.drawable.l_icon8,R.drawable.l_icon9,R.drawable.l_icon10,
            R.drawable.l_icon11,R.drawable.l_icon12,R.drawable.l_icon13,R.drawable.l_icon14,R.drawable.l_icon15,
            R.drawable.l_icon16,R.drawable.l_icon17,R.drawable.l_icon18,R.drawable.l_icon19,R.drawable.l_icon20,
            R.drawable.l_icon21,R.drawable.l_icon22,R.drawable.l_icon23,R.drawable.l_icon24,R.drawable.l_icon25,
            R.drawable.l_icon26,R.drawable.l_icon27,R.drawable.l_icon28,R.drawable.l_icon29,R.drawable.l_icon30,
            R.drawable.l_icon31,R.drawable.l_icon32,R.drawable.l_icon33,R.drawable.l_icon34,R.drawable.l_icon35,
            R.drawable.l_icon36,R.drawable.l_icon37,R.drawable.l_icon38,R.drawable.l_icon39,R.drawable.l_icon40,
            R.drawable.l_icon41,R.drawable.l_icon42,R.drawable.l_icon43};

    /**
     * The framework needs this public no-argument constructor to recreate the fragment, so it
     * stays even though its body is empty.
     */
    public Tab5() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // Not attached to container here, since the fragment manager adds the returned view
        // itself.
        view= inflater.inflate(R.layout.tab5, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // Three columns: index 42, the last id, has 42 / 3 = 14 and 42 % 3 = 0, so it opens the
        // 15th row, counting from zero as row 14.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView keeps its size whatever the adapter holds, which spares a full layout
        // pass on item changes.
        recyclerView.setHasFixedSize(true);

        // Builds entries in array order, so grid position matches position in tab5_id.
        for (int sid : tab5_id) {
            tab5DataList = new Tab5DataList();
            tab5DataList.setTab5_id(sid);
            tab5arrayList.add(tab5DataList);
        }
        tab5Adapter= new Tab5Adapter(tab5arrayList,getActivity());
        recyclerView.setAdapter(tab5Adapter);
        return view;
    }
}
