/*
 * Shows the seventh tab as a three-column grid of images. onCreateView inflates the tab7 layout
 * and configures its RecyclerView with the grid. It fills tab7arrayList with a Tab7DataList for
 * each id in tab7_id and sets Tab7Adapter over that list. This is the last position the pager
 * maps, position 6.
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
import com.lormeno.funnycamera.adapter.Tab7Adapter;
import com.lormeno.funnycamera.gettersetter.Tab7DataList;

import java.util.ArrayList;

public class Tab7 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab7Adapter tab7Adapter;
    private Tab7DataList tab7DataList;
    private ArrayList<Tab7DataList> tab7arrayList = new ArrayList<>();

    /**
     * Forty-three drawable ids in display order: 14 full rows of three, then o_icon43 alone in a
     * 15th row.
     */
    int tab7_id[] = { R.drawable.o_icon1,R.drawable.o_icon2,R.drawable.o_icon3,R.drawable.o_icon4,R.drawable.o_icon5,
            R.drawable.o_icon6,R.drawable.o_icon7,R.drawable.o_icon8,R.drawable.o_icon9,R.drawable.o_icon10,
            R.drawable.o_icon11,R.drawable.o_icon12,R.drawable.o_icon13,R.drawable.o_icon14,R.drawable.o_icon15,
            R.drawable.o_icon16,R.drawable.o_icon17,R.drawable.o_icon18,R.drawable.o_icon19,R.drawable.o_icon20,
            R.drawable.o_icon21,R.drawable.o_icon22,R.drawable.o_icon23,R.drawable.o_icon24,R.drawable.o_icon25,
            R.drawable.o_icon26,R.drawable.o_icon27,R.drawable.o_icon28,R.drawable.o_icon29,R.drawable.o_icon30,
            R.drawable.o_icon31,R.drawable.o_icon32,R.drawable.o_icon33,R.drawable.o_icon34,R.drawable.o_icon35,
            R.drawable.o_icon36,R.drawable.o_icon37,R.drawable.o_icon38,R.drawable.o_icon39,R.drawable.o_icon40,
            R.drawable.o_icon41,R.drawable.o_icon42,R.drawable.o_icon43};

    /**
     * Required by the framework, which recreates fragments through a public no-argument
     * constructor.
     */
    public Tab7() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // attachToRoot is false because attaching the view is the fragment manager's job;
        // container supplies layout parameters.
        view= inflater.inflate(R.layout.tab7, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // Three columns: o_icon4 at index 3 opens row two, and o_icon43 at index 42 opens row 15.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's size stays fixed regardless of its items, so updates skip a full
        // re-layout.
        recyclerView.setHasFixedSize(true);

        // Each id becomes one Tab7DataList, kept in the same order as tab7_id, 43 entries.
        for (int sid : tab7_id) {
            tab7DataList = new Tab7DataList();
            tab7DataList.setTab7_id(sid);
            tab7arrayList.add(tab7DataList);
        }
        tab7Adapter= new Tab7Adapter(tab7arrayList,getActivity());
        recyclerView.setAdapter(tab7Adapter);
        return view;
    }
}
