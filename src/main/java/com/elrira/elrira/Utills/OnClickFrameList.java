package com.elrira.elrira.Utills;

import android.view.View;

/** Picks from the frame lists (business and political) and from the effect list. */
public interface OnClickFrameList {
    void onFrameclick(View view, int position, int frameId);

    void onFrameclick2(View view, int position, int frameId);

    void onEffectclick(int position, String imageUrl);
}
