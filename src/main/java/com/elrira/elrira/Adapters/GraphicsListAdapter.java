package com.elrira.elrira.Adapters;

import android.content.Context;

import com.elrira.elrira.ModelRetrofit.model_sticker_list_data_image;

import java.util.ArrayList;

/**
 * Lists graphics (GraphicsFragment). Like stickers, picking one hands its URL back to the calling
 * screen as the "result" extra, and a paid one needs a premium plan.
 */
public class GraphicsListAdapter extends StickersListAdapter {

    public GraphicsListAdapter(Context context, ArrayList<model_sticker_list_data_image> graphics) {
        super(context, graphics);
    }
}
