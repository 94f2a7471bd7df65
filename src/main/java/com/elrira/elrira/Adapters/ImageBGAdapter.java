package com.elrira.elrira.Adapters;

import android.content.Context;

import com.elrira.elrira.ModelRetrofit.model_sticker_list_data_image;

import java.util.ArrayList;

/**
 * Lists background images (FragmentImageBackground). Like stickers, picking one hands its URL back to
 * the calling screen as the "result" extra, and a paid one needs a premium plan.
 */
public class ImageBGAdapter extends StickersListAdapter {

    public ImageBGAdapter(Context context, ArrayList<model_sticker_list_data_image> backgrounds) {
        super(context, backgrounds);
    }
}
