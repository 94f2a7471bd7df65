// Stand-in for the popup helper library (cn.xm.weidongjian:popuphelper), which no registry serves:
// a real PopupWindow around the given view, animated with the library's own resources
// (R.style.AnimationFromTop with anims drop_down_from_top / hide_to_top).
package cn.xm.weidongjian.popuphelper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowHelper {
    private final PopupWindow popupWindow;

    public PopupWindowHelper(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a tap outside or Back close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /** Drops the popup down from under the anchor, shifted by xoff/yoff pixels. */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.setAnimationStyle(R.style.AnimationFromTop);
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
