/*
 * Builds the second image grid in the same way as its sibling tabs. onCreateView inflates the tab2
 * layout and gives its RecyclerView a three-column grid. It turns every id in tab2_id into a
 * Tab2DataList entry and passes the list to Tab2Adapter. The view it returns is the one the pager
 * shows for this tab.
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
import com.lormeno.funnycamera.adapter.Tab2Adapter;
import com.lormeno.funnycamera.gettersetter.Tab2DataList;

import java.util.ArrayList;

public class Tab2 extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog prd;
    private Tab2Adapter tab2Adapter;
    private Tab2DataList tab2DataList;
    private ArrayList<Tab2DataList> tab2arrayList = new ArrayList<>();

    /**
     * Forty drawable ids in the order they appear. With three per row this gives 13 full rows plus
     * a 14th row holding only e_icon40.
     */
    int tab2_id[] = { R.drawable.e_icon1,R.drawable.e_icon2,R.drawable.e_icon3,R.drawable.e_icon4,R.drawable.e_icon5,
            R.drawable.e_icon6,R.drawable.e_icon7,R.drawable.e_icon8,R.drawable.e_icon9,R.drawable.e_icon10,
            R.drawable.e_icon11,R.drawable.e_icon12,R.drawable.e_icon13,R.drawable.e_icon14,R.drawable.e_icon15,
            R.drawable.e_icon16,R.drawable.e_icon17,R.drawable.e_icon18,R.drawable.e_icon19,R.drawable.e_icon20,
            R.drawable.e_icon21,R.drawable.e_icon22,R.drawable.e_icon23,R.drawable.e_icon24,R.drawable.e_icon25,
            R.drawable.e_icon26,R.drawable.e_icon27,R.drawable.e_icon28,R.drawable.e_icon29,R.drawable.e_icon30,
            R.drawable.e_icon31,R.drawable.e_icon32,R.drawable.e_icon33,R.drawable.e_icon34,R.drawable.e_icon35,
            R.drawable.e_icon36,R.drawable.e_icon37,R.drawable.e_icon38,R.drawable.e_icon39,R.drawable.e_icon40};

    /**
     * Kept because the framework needs a public no-argument constructor to recreate this fragment,
     * for example after a configuration change.
     */
    public Tab2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The view is not attached here; the fragment manager attaches it after onCreateView
        // returns.
        view= inflater.inflate(R.layout.tab2, container, false);

        prd = new ProgressDialog(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.rvStickerThumb);
        // Column count 3: index 3, e_icon4, starts row two, and index 39 sits alone in row 14.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        // Marks the list's size as independent of its items, letting the RecyclerView skip a full
        // layout pass when items change.
        recyclerView.setHasFixedSize(true);

        // Each id gets its own Tab2DataList, so the list length always equals the array length,
        // here 40.
        for (int sid : tab2_id) {
            tab2DataList = new Tab2DataList();
            tab2DataList.setTab2_id(sid);
            tab2arrayList.add(tab2DataList);
        }
        tab2Adapter= new Tab2Adapter(tab2arrayList,getActivity());
        recyclerView.setAdapter(tab2Adapter);
        return view;
    }
}
