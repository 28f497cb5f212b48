/*
 * Presents the fourth tab as a grid of images. In onCreateView it inflates the tab4 layout and
 * puts a three-column GridLayoutManager on its RecyclerView. It fills tab4arrayList with one
 * Tab4DataList per id in tab4_id and sets Tab4Adapter over that list. The adapter then binds the
 * images row by row.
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
import com.lormeno.funnycamera.adapter.Tab4Adapter;
import com.lormeno.funnycamera.gettersetter.Tab4DataList;

import java.util.ArrayList;

public class Tab4 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab4Adapter tab4Adapter;
    private Tab4DataList tab4DataList;
    private ArrayList<Tab4DataList> tab4arrayList = new ArrayList<>();

    /**
     * Thirty-two drawable ids in display order; at three per row they fill ten rows, and d_icon31
     * and d_icon32 share an 11th.
     */
    int tab4_id[] = { R.drawable.d_icon1,R.drawable.d_icon2,R.drawable.d_icon3,R.drawable.d_icon4,R.drawable.d_icon5,
            R.drawable.d_icon6,R.drawable.d_icon7,R.drawable.d_icon8,R.drawable.d_icon9,R.drawable.d_icon10,
            R.drawable.d_icon11,R.drawable.d_icon12,R.drawable.d_icon13,R.drawable.d_icon14,R.drawable.d_icon15,
            R.drawable.d_icon16,R.drawable.d_icon17,R.drawable.d_icon18,R.drawable.d_icon19,R.drawable.d_icon20,
            R.drawable.d_icon21,R.drawable.d_icon22,R.drawable.d_icon23,R.drawable.d_icon24,R.drawable.d_icon25,
            R.drawable.d_icon26,R.drawable.d_icon27,R.drawable.d_icon28,R.drawable.d_icon29,R.drawable.d_icon30,
            R.drawable.d_icon31,R.drawable.d_icon32};

    /**
     * Must stay public and without arguments because the framework recreates fragments through it.
     */
    public Tab4() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The fragment manager attaches this view itself, hence attachToRoot false.
        view= inflater.inflate(R.layout.tab4, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // Row of an item is index / 3 and column is index % 3; d_icon32 at index 31 lands in row
        // 11, column 2.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // The grid's own size does not follow its item count, so changes to items do not trigger a
        // full re-layout.
        recyclerView.setHasFixedSize(true);

        // The list gets exactly as many entries as the array has ids, 32 here.
        for (int sid : tab4_id) {
            tab4DataList = new Tab4DataList();
            tab4DataList.setTab4_id(sid);
            tab4arrayList.add(tab4DataList);
        }
        tab4Adapter = new Tab4Adapter(tab4arrayList,getActivity());
        recyclerView.setAdapter(tab4Adapter);
        return view;
    }
}
