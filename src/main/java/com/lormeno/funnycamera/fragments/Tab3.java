/*
 * Lays out the third tab's drawables in a three-column grid. onCreateView inflates the tab3 layout
 * and configures the RecyclerView. It wraps each id from tab3_id in a Tab3DataList and gives the
 * list to Tab3Adapter. The array alone decides what the grid shows and in what order.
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
import com.lormeno.funnycamera.adapter.Tab3Adapter;
import com.lormeno.funnycamera.gettersetter.Tab3DataList;

import java.util.ArrayList;

public class Tab3 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab3Adapter tab3Adapter;
    private Tab3DataList tab3DataList;
    private ArrayList<Tab3DataList> tab3arrayList = new ArrayList<>();

    /**
     * Thirty-two drawable ids in display order, which make ten full rows of three and an 11th row
     * with c_icon31 and c_icon32.
     */
    int tab3_id[] = { R.drawable.c_icon1,R.drawable.c_icon2,R.drawable.c_icon3,R.drawable.c_icon4,R.drawable.c_icon5,
            R.drawable.c_icon6,R.drawable.c_icon7,R.drawable.c_icon8,R.drawable.c_icon9,R.drawable.c_icon10,
            R.drawable.c_icon11,R.drawable.c_icon12,R.drawable.c_icon13,R.drawable.c_icon14,R.drawable.c_icon15,
            R.drawable.c_icon16,R.drawable.c_icon17,R.drawable.c_icon18,R.drawable.c_icon19,R.drawable.c_icon20,
            R.drawable.c_icon21,R.drawable.c_icon22,R.drawable.c_icon23,R.drawable.c_icon24,R.drawable.c_icon25,
            R.drawable.c_icon26,R.drawable.c_icon27,R.drawable.c_icon28,R.drawable.c_icon29,R.drawable.c_icon30,
            R.drawable.c_icon31,R.drawable.c_icon32};

    /**
     * A public no-argument constructor is what the framework uses to recreate the fragment, so it
     * must remain.
     */
    public Tab3() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // Passing false leaves attaching to the fragment manager; container is used only for
        // layout parameters.
        view= inflater.inflate(R.layout.tab3, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // With three columns, index i goes to row i / 3; index 30 therefore begins the 11th row.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's bounds do not change with its content, so adapter updates avoid a
        // full re-layout.
        recyclerView.setHasFixedSize(true);

        // One Tab3DataList per id keeps list order equal to array order.
        for (int sid : tab3_id) {
            tab3DataList = new Tab3DataList();
            tab3DataList.setTab3_id(sid);
            tab3arrayList.add(tab3DataList);
        }
        tab3Adapter= new Tab3Adapter(tab3arrayList,getActivity());
        recyclerView.setAdapter(tab3Adapter);
        return view;
    }
}
