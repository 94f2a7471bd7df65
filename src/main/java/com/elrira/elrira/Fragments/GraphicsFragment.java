/*
 * Decodes a JSON array string handed in as a fragment argument into image items and lays them out
 * as a four-column grid. newInstance puts the string into the argument bundle, onCreate turns it
 * into arrayList through Gson, and onCreateView inflates the layout, sets the grid manager and
 * binds a GraphicsListAdapter to that list. The lifecycle runs onCreate before onCreateView, so
 * the list is filled before the adapter is built.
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

import com.elrira.elrira.Adapters.GraphicsListAdapter;
import com.elrira.elrira.ModelRetrofit.model_sticker_list;
import com.elrira.elrira.ModelRetrofit.model_sticker_list_data_image;
import com.elrira.elrira.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GraphicsFragment extends Fragment {
    /**
     * Key shared by newInstance, which writes the JSON string, and onCreate, which reads it.
     */
    private static final String ARG_PARAM1 = "images";
    private static final String ARG_PARAM2 = "param2";

    Context context;
    ProgressDialog dialog;
    RecyclerView rvList_services;
    model_sticker_list model;
    String status = "";
    ArrayList<model_sticker_list_data_image> arrayList = new ArrayList<>();
    TextView tvNoDataFound;
    private String mParam1;
    private String mParam2;
    GraphicsListAdapter graphicsListAdapter;

    public GraphicsFragment() {
    }

    /**
     * Putting the JSON in the arguments bundle lets the framework hand it back when the fragment
     * is rebuilt.
     */
    public static GraphicsFragment newInstance(String param1) {
        GraphicsFragment fragment = new GraphicsFragment();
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
            // The anonymous subclass captures ArrayList<model_sticker_list_data_image> at runtime
            // so Gson knows which element class to create.
            Type type = new TypeToken<ArrayList<model_sticker_list_data_image>>() {
            }.getType();
            // Emptying the list before adding means it reflects only the current argument.
            arrayList.clear();
            // A missing key yields a null string and Gson then returns null; text that is not
            // valid JSON raises an exception.
            ArrayList<model_sticker_list_data_image> arrayList1 = gson.fromJson(mParam1, type);
            if (arrayList1 != null && arrayList1.size() > 0) {
                arrayList.addAll(arrayList1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_sticker, container, false);
        context = getActivity();

        rvList_services = rootview.findViewById(R.id.rvList_services);
        tvNoDataFound = rootview.findViewById(R.id.tvNoDataFound);


        // Each row of the grid holds four items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvList_services.setLayoutManager(gridLayoutManager);

        // Only a non-empty list gets an adapter; otherwise the RecyclerView has nothing bound and
        // shows no rows.
        if (arrayList != null && arrayList.size() > 0) {
            graphicsListAdapter = new GraphicsListAdapter(context, arrayList);
            rvList_services.setAdapter(graphicsListAdapter);
        }
        return rootview;
    }
}
