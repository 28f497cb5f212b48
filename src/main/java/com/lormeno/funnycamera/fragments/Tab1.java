/*
 * Shows one tab's grid of images. When the view is created, the fragment inflates the tab1 layout
 * and sets up a three-column RecyclerView. It then wraps each drawable id from tab1_id in a
 * Tab1DataList and hands the resulting list to Tab1Adapter, which fills the grid. Everything runs
 * inside onCreateView, so the grid exists only once the framework asks for the view.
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
import com.lormeno.funnycamera.adapter.Tab1Adapter;
import com.lormeno.funnycamera.gettersetter.Tab1DataList;

import java.util.ArrayList;

public class Tab1 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab1Adapter tab1Adapter;
    private Tab1DataList tab1DataList;
    /**
     * Built up in onCreateView with one entry per id in tab1_id, in array order, then given to
     * Tab1Adapter.
     */
    private ArrayList<Tab1DataList> tab1arrayList = new ArrayList<>();

    /**
     * Drawable resource ids in display order. The 57 entries fill 19 full rows of three. The loop
     * in onCreateView walks the whole array, so adding or removing an id here is enough to change
     * the grid.
     */
    int tab1_id[] = { R.drawable.t_icon1,R.drawable.t_icon2,R.drawable.t_icon3,R.drawable.t_icon4,R.drawable.t_icon5,
            R.drawable.t_icon6,R.drawable.t_icon7,R.drawable.t_icon8,R.drawable.t_icon9,R.drawable.t_icon10,
            R.drawable.t_icon11,R.drawable.t_icon12,R.drawable.t_icon13,R.drawable.t_icon14,R.drawable.t_icon15,
            R.drawable.t_icon16,R.drawable.t_icon17,R.drawable.t_icon18,R.drawable.t_icon19,R.drawable.t_icon20,
            R.drawable.t_icon21,R.drawable.t_icon22,R.drawable.t_icon23,R.drawable.t_icon24,R.drawable.t_icon25,
            R.drawable.t_icon26,R.drawable.t_icon27,R.drawable.t_icon28,R.drawable.t_icon29,R.drawable.t_icon30,
            R.drawable.t_icon31,R.drawable.t_icon32,R.drawable.t_icon33,R.drawable.t_icon34,R.drawable.t_icon35,
            R.drawable.t_icon36,R.drawable.t_icon37,R.drawable.t_icon38,R.drawable.t_icon39,R.drawable.t_icon40,
            R.drawable.t_icon41,R.drawable.t_icon42,R.drawable.t_icon43,R.drawable.t_icon44,R.drawable.t_icon45,
            R.drawable.t_icon46,R.drawable.t_icon47,R.drawable.t_icon48,R.drawable.t_icon49,R.drawable.t_icon50,
            R.drawable.t_icon51,R.drawable.t_icon52,R.drawable.t_icon53,R.drawable.t_icon54,R.drawable.t_icon55,
            R.drawable.t_icon56,R.drawable.t_icon57};

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay even though it does nothing.
     */
    public Tab1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout parameters.
        view= inflater.inflate(R.layout.tab1, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // Three columns: the item at index i lands in row i / 3 and column i % 3, so t_icon4 at
        // index 3 starts the second row.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's content, so
        // item changes do not force a re-layout of the whole view.
        recyclerView.setHasFixedSize(true);

        for (int sid : tab1_id) {
            tab1DataList = new Tab1DataList();
            tab1DataList.setTab1_id(sid);
            tab1arrayList.add(tab1DataList);
        }
        tab1Adapter= new Tab1Adapter(tab1arrayList,getActivity());
        recyclerView.setAdapter(tab1Adapter);

        return view;
    }
}
