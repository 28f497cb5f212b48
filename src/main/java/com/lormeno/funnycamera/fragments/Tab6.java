/*
 * Builds the sixth tab's image grid. onCreateView inflates the tab6 layout and applies a
 * three-column grid to its RecyclerView. It converts each id in tab6_id into a Tab6DataList and
 * sets a Tab6Adapter over the resulting list. The order of the array is the order of the grid.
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
import com.lormeno.funnycamera.adapter.Tab6Adapter;
import com.lormeno.funnycamera.gettersetter.Tab6DataList;

import java.util.ArrayList;

public class Tab6 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab6Adapter tab6Adapter;
    private Tab6DataList tab6DataList;
    private ArrayList<Tab6DataList> tab6arrayList = new ArrayList<>();

    /**
     * Thirty drawable ids, the only tab whose count divides evenly by three: exactly ten full
     * rows.
     */
    int tab6_id[] = { R.drawable.s_icon1,R.drawable.s_icon2,R.drawable.s_icon3,R.drawable.s_icon4,R.drawable.s_icon5,
            R.drawable.s_icon6,R.drawable.s_icon7,R.drawable.s_icon8,R.drawable.s_icon9,R.drawable.s_icon10,
            R.drawable.s_icon11,R.drawable.s_icon12,R.drawable.s_icon13,R.drawable.s_icon14,R.drawable.s_icon15,
            R.drawable.s_icon16,R.drawable.s_icon17,R.drawable.s_icon18,R.drawable.s_icon19,R.drawable.s_icon20,
            R.drawable.s_icon21,R.drawable.s_icon22,R.drawable.s_icon23,R.drawable.s_icon24,R.drawable.s_icon25,
            R.drawable.s_icon26,R.drawable.s_icon27,R.drawable.s_icon28,R.drawable.s_icon29,R.drawable.s_icon30};

    /**
     * Public and argument-free so that the framework can recreate the fragment.
     */
    public Tab6() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The fragment manager attaches the view after this method returns, so attachToRoot stays
        // false.
        view= inflater.inflate(R.layout.tab6, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // Item index i is placed at row i / 3 and column i % 3; s_icon30, at index 29, ends row
        // ten in column 2.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // Item changes do not alter the RecyclerView's own size, so no full re-layout is needed.
        recyclerView.setHasFixedSize(true);

        // Produces one Tab6DataList per id, 30 entries in all.
        for (int sid : tab6_id) {
            tab6DataList = new Tab6DataList();
            tab6DataList.setTab6_id(sid);
            tab6arrayList.add(tab6DataList);
        }
        tab6Adapter= new Tab6Adapter(tab6arrayList,getActivity());
        recyclerView.setAdapter(tab6Adapter);
        return view;
    }
}
