/*
 * Shows a 4-column grid of stickers from a JSON string given in the fragment arguments.
 * newInstance stores the string under "images". onCreate parses it with Gson into arrayList, and
 * onCreateView builds the grid and attaches StickersListAdapter only when that list has items.
 * Fragment lifecycle runs onCreate before onCreateView, so the list is ready when the grid is
 * built.
 */
package com.elrira.elrira.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.StickersListAdapter;
import com.elrira.elrira.ModelRetrofit.model_sticker_list;
import com.elrira.elrira.ModelRetrofit.model_sticker_list_data_image;
import com.elrira.elrira.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StickerFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "images";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Context context;
    StickersListAdapter stickersListAdapter;
    RecyclerView rvList_services;
    TextView tvNoDataFound;
    model_sticker_list model;

    ProgressDialog dialog;
    String status = "";
    /**
     * Filled once in onCreate and read in onCreateView; both run on the same instance.
     */
    ArrayList<model_sticker_list_data_image> arrayList = new ArrayList<>();

    public StickerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment StickerFragment.
     */
    public static StickerFragment newInstance(String param1) {
        // param1 is expected to be JSON array text of sticker images and is stored unchanged for
        // onCreate to parse.
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the full generic type, so Gson builds
            // model_sticker_list_data_image objects instead of plain maps.
            Type type = new TypeToken<ArrayList<model_sticker_list_data_image>>() {
            }.getType();
            arrayList.clear();
            // Gson returns null for a null string; "[]" gives an empty list, and in both cases
            // nothing is added.
            ArrayList<model_sticker_list_data_image> model = gson.fromJson(mParam1, type);
            if (model != null) {
                if (model.size() > 0) {
                    arrayList.addAll(model);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sticker, container, false);
        // The host activity serves as the context for the layout manager and the adapter.
        context = getActivity();
        rvList_services = rootView.findViewById(R.id.rvList_services);
        tvNoDataFound = rootView.findViewById(R.id.tvNoDataFound);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvList_services.setLayoutManager(gridLayoutManager);

        // With an empty list no adapter is attached, so the grid stays empty.
        if (arrayList != null) {
            if (arrayList.size() > 0) {
                stickersListAdapter = new StickersListAdapter(context, arrayList);
                rvList_services.setAdapter(stickersListAdapter);
            }
        }


        return rootView;
    }

}
