/*
 * Connects the poster editing screen's layout to its binding class. It gathers the views of the
 * inflated tree into one array, passes them to the parent binding, and applies fixed font-style
 * and text-size keys to a set of labels through GlideBinding. A static table sends id-only views
 * to slots 74 to 183 of a 184-entry array filled by mapBindings, and the root sits in slot 0. The
 * constructor hands the array to the parent, resets view tags and calls invalidateAll, which sets
 * one dirty bit and asks for a rebind. executeBindings later copies and clears that bit under a
 * lock and performs every styling call in one pass.
 */
package com.example.custompic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.custompic.R;
import com.example.custompic.binding.GlideBinding;

/**
 * Subclass of ActivityPosterBinding, whose constructor receives the views as named fields. This
 * class supplies those views, keeps the root view, and does the styling pass. It holds no
 * variables and no observed fields.
 */
public class ActivityPosterBindingImpl extends ActivityPosterBinding {

    /**
     * Set to null in the static block, so mapBindings is given no included-layout description for
     * this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to slot index in the bindings array, for views that are found by id
     * alone. Every slot here is 74 or higher, so these views never share a slot with the root at
     * 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the only inputs mapBindings gets beyond the root are the tags in
        // the tree and the id table below.
        sIncludes = null;
        // Each key is an R.id value and each value is a slot index, and mapBindings places the
        // view with that id into bindings[value]. A slot must agree with the cast the private
        // constructor applies to it. For example, topHs goes to 74 and bindings[74] is cast to
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        // First id-mapped slot. The 110 entries in this block fill slots 74 through 183 with no
        // gaps, and slots 1 to 73 are left for views not found by id.
        sViewsWithIds.put(R.id.topHs, 74);
        sViewsWithIds.put(R.id.ivMainBack, 75);
        sViewsWithIds.put(R.id.ivCopy, 76);
        sViewsWithIds.put(R.id.ivViewOrder, 77);
        sViewsWithIds.put(R.id.ivUndo, 78);
        sViewsWithIds.put(R.id.ivRedo, 79);
        sViewsWithIds.put(R.id.btnSave, 80);
        sViewsWithIds.put(R.id.bgFrameLayoutHolder, 81);
        sViewsWithIds.put(R.id.ivPicker, 82);
        sViewsWithIds.put(R.id.center_rel, 83);
        sViewsWithIds.put(R.id.main_rel, 84);
        sViewsWithIds.put(R.id.shape_rel, 85);
        // background_img lands in slot 86, which the constructor casts to ImageView. The blur view
        // at 87 is cast the same way.
        sViewsWithIds.put(R.id.background_img, 86);
        sViewsWithIds.put(R.id.background_blur, 87);
        sViewsWithIds.put(R.id.trans_img, 88);
        sViewsWithIds.put(R.id.txt_stkr_rel_img, 89);
        sViewsWithIds.put(R.id.txt_stkr_rel, 90);
        sViewsWithIds.put(R.id.ll_frames, 91);
        sViewsWithIds.put(R.id.iv_frame, 92);
        sViewsWithIds.put(R.id.iv_frame_watermark, 93);
        sViewsWithIds.put(R.id.llInv, 94);
        sViewsWithIds.put(R.id.ll, 95);
        sViewsWithIds.put(R.id.cgImage, 96);
        sViewsWithIds.put(R.id.backFromCgImg, 97);
        sViewsWithIds.put(R.id.cgAdjust, 98);
        sViewsWithIds.put(R.id.back_from_adjust, 99);
        sViewsWithIds.put(R.id.chipBrightness, 100);
        sViewsWithIds.put(R.id.chipContrast, 101);
        sViewsWithIds.put(R.id.chipExposure, 102);
        sViewsWithIds.put(R.id.chipSaturation, 103);
        sViewsWithIds.put(R.id.chipWarmth, 104);
        sViewsWithIds.put(R.id.cg3DRotation, 105);
        sViewsWithIds.put(R.id.back3DRotation, 106);
        sViewsWithIds.put(R.id.cg, 107);
        sViewsWithIds.put(R.id.backFromCg, 108);
        sViewsWithIds.put(R.id.cgPosterBackground, 109);
        sViewsWithIds.put(R.id.backFromPosterBg, 110);
        sViewsWithIds.put(R.id.cgTextColor, 111);
        sViewsWithIds.put(R.id.backFromTxtColor, 112);
        sViewsWithIds.put(R.id.cgBackground, 113);
        sViewsWithIds.put(R.id.backFromTxtBg, 114);
        sViewsWithIds.put(R.id.cgStroke, 115);
        sViewsWithIds.put(R.id.backFromTxtStroke, 116);
        sViewsWithIds.put(R.id.cgShadow, 117);
        sViewsWithIds.put(R.id.backFromShadow, 118);
        sViewsWithIds.put(R.id.line, 119);
        sViewsWithIds.put(R.id.llEdit, 120);
        sViewsWithIds.put(R.id.change_image, 121);
        sViewsWithIds.put(R.id.tvErase, 122);
        sViewsWithIds.put(R.id.ivUpImg, 123);
        sViewsWithIds.put(R.id.ivDownImg, 124);
        sViewsWithIds.put(R.id.ivLeftImg, 125);
        sViewsWithIds.put(R.id.ivRightImgMain, 126);
        sViewsWithIds.put(R.id.tvSize, 127);
        sViewsWithIds.put(R.id.ivMinus, 128);
        sViewsWithIds.put(R.id.tvSizeText, 129);
        sViewsWithIds.put(R.id.ivPlus, 130);
        sViewsWithIds.put(R.id.llTvEdit, 131);
        sViewsWithIds.put(R.id.tvEdit, 132);
        sViewsWithIds.put(R.id.ivUpTv, 133);
        sViewsWithIds.put(R.id.ivDownTv, 134);
        sViewsWithIds.put(R.id.ivLeftTv, 135);
        sViewsWithIds.put(R.id.ivRightTv, 136);
        sViewsWithIds.put(R.id.llFlip, 137);
        sViewsWithIds.put(R.id.llCrop, 138);
        sViewsWithIds.put(R.id.hsTVStyle, 139);
        // The three alignment views at 140, 141 and 142 are the slots cast to RoundedImageView,
        // and they are the first three view arguments passed to the parent.
        sViewsWithIds.put(R.id.align_left, 140);
        sViewsWithIds.put(R.id.align_center, 141);
        sViewsWithIds.put(R.id.align_right, 142);
        sViewsWithIds.put(R.id.font_cap, 143);
        sViewsWithIds.put(R.id.font_first_cap, 144);
        sViewsWithIds.put(R.id.font_small, 145);
        sViewsWithIds.put(R.id.font_underline, 146);
        sViewsWithIds.put(R.id.font_bold, 147);
        sViewsWithIds.put(R.id.font_italic, 148);
        sViewsWithIds.put(R.id.font_center_line, 149);
        sViewsWithIds.put(R.id.rvFonts, 150);
        // sb at slot 151 is the single slot cast to SeekBar, so giving this id a different slot
        // would cast the wrong view there.
        sViewsWithIds.put(R.id.sb, 151);
        sViewsWithIds.put(R.id.llShadowAngle, 152);
        sViewsWithIds.put(R.id.ivUp, 153);
        sViewsWithIds.put(R.id.ivDown, 154);
        sViewsWithIds.put(R.id.ivLeft, 155);
        sViewsWithIds.put(R.id.ivRight, 156);
        sViewsWithIds.put(R.id.llStrokeStyle, 157);
        sViewsWithIds.put(R.id.ivLine, 158);
        sViewsWithIds.put(R.id.ivDash, 159);
        sViewsWithIds.put(R.id.ivDot, 160);
        sViewsWithIds.put(R.id.ll_gradient, 161);
        sViewsWithIds.put(R.id.gd_orientation, 162);
        sViewsWithIds.put(R.id.iv_gradientH, 163);
        sViewsWithIds.put(R.id.iv_gradientV, 164);
        sViewsWithIds.put(R.id.rv_gradients, 165);
        sViewsWithIds.put(R.id.rl_frame, 166);
        sViewsWithIds.put(R.id.hv_cat, 167);
        sViewsWithIds.put(R.id.cgFrameCate, 168);
        sViewsWithIds.put(R.id.rv_frame, 169);
        sViewsWithIds.put(R.id.rl_business, 170);
        sViewsWithIds.put(R.id.rl_sticker, 171);
        sViewsWithIds.put(R.id.iv_cancel, 172);
        sViewsWithIds.put(R.id.lv_search, 173);
        sViewsWithIds.put(R.id.iv_search, 174);
        sViewsWithIds.put(R.id.rv_sticker_category, 175);
        // vp_stickers at 176 is cast to ViewPager2 and is the last argument of the parent
        // constructor call.
        sViewsWithIds.put(R.id.vp_stickers, 176);
        sViewsWithIds.put(R.id.rv_sticker, 177);
        sViewsWithIds.put(R.id.llPosterBg, 178);
        sViewsWithIds.put(R.id.vllLayer, 179);
        sViewsWithIds.put(R.id.llLayer, 180);
        sViewsWithIds.put(R.id.ivClose, 181);
        sViewsWithIds.put(R.id.rvViewOrder, 182);
        // 183 is the highest slot in the table, which is why the public constructor asks
        // mapBindings for 184 slots (indexes 0 to 183).
        sViewsWithIds.put(R.id.drag_list_view, 183);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root using sIncludes and sViewsWithIds and returns an
     * Object array of length 184, which the private constructor unpacks. The 184 must stay at
     * least one more than the highest slot read in the cast list, currently 183.
     */
    public ActivityPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 184, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array. Every slot it reads must hold a view of the type it is
     * cast to, or construction fails with a ClassCastException. A slot left null still casts
     * without error.
     */
    private ActivityPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The int after root is the parent's count of observed local fields. It is zero here,
        // which agrees with onFieldChange ignoring every change. The other arguments are
        // positional and must follow the parent constructor's parameter order exactly, since each
        // becomes a named field there. For example, bindings[141] (align_center) is the first view
        // argument and bindings[140] (align_left) the second.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[141]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[140]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[142]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[108]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[118]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.ImageView) bindings[112]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (android.widget.CheckBox) bindings[57]
            , (android.widget.CheckBox) bindings[60]
            , (android.widget.CheckBox) bindings[62]
            , (android.widget.CheckBox) bindings[58]
            , (android.widget.CheckBox) bindings[59]
            , (android.widget.CheckBox) bindings[61]
            , (android.widget.RelativeLayout) bindings[83]
            , (com.google.android.material.chip.ChipGroup) bindings[107]
            , (com.google.android.material.chip.ChipGroup) bindings[105]
            , (com.google.android.material.chip.ChipGroup) bindings[98]
            , (com.google.android.material.chip.ChipGroup) bindings[113]
            , (com.google.android.material.chip.ChipGroup) bindings[168]
            , (com.google.android.material.chip.ChipGroup) bindings[96]
            , (com.google.android.material.chip.ChipGroup) bindings[109]
            , (com.google.android.material.chip.ChipGroup) bindings[117]
            , (com.google.android.material.chip.ChipGroup) bindings[115]
            , (com.google.android.material.chip.ChipGroup) bindings[111]
            , (android.widget.LinearLayout) bindings[121]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[22]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[100]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[101]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[102]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[103]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[104]
            , (com.woxthebox.draglistview.DragListView) bindings[183]
            , (android.widget.EditText) bindings[64]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[147]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[143]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[149]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[144]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[148]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[145]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[146]
            , (android.widget.Spinner) bindings[162]
            , (android.widget.HorizontalScrollView) bindings[139]
            , (android.widget.HorizontalScrollView) bindings[167]
            , (android.widget.ImageView) bindings[172]
            , (android.widget.ImageView) bindings[181]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[159]
            , (android.widget.ImageView) bindings[160]
            , (android.widget.ImageView) bindings[154]
            , (android.widget.ImageView) bindings[124]
            , (android.widget.ImageView) bindings[134]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[163]
            , (android.widget.ImageView) bindings[164]
            , (android.widget.ImageView) bindings[155]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[135]
            , (android.widget.ImageView) bindings[158]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.TextView) bindings[128]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.TextView) bindings[130]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[156]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[174]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[153]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[133]
            , (android.widget.ImageView) bindings[77]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (android.view.View) bindings[119]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[138]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[137]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[161]
            , (android.view.View) bindings[94]
            , (android.widget.LinearLayout) bindings[180]
            , (android.widget.LinearLayout) bindings[178]
            , (android.widget.LinearLayout) bindings[152]
            , (android.widget.LinearLayout) bindings[157]
            , (android.widget.LinearLayout) bindings[131]
            , (android.widget.LinearLayout) bindings[173]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.RelativeLayout) bindings[170]
            , (android.widget.RelativeLayout) bindings[166]
            , (android.widget.RelativeLayout) bindings[171]
            , (androidx.recyclerview.widget.RecyclerView) bindings[150]
            , (androidx.recyclerview.widget.RecyclerView) bindings[169]
            , (androidx.recyclerview.widget.RecyclerView) bindings[165]
            , (androidx.recyclerview.widget.RecyclerView) bindings[177]
            , (androidx.recyclerview.widget.RecyclerView) bindings[175]
            , (androidx.recyclerview.widget.RecyclerView) bindings[182]
            , (android.widget.SeekBar) bindings[151]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.chip.Chip) bindings[35]
            , (com.google.android.material.chip.Chip) bindings[36]
            , (com.google.android.material.chip.Chip) bindings[38]
            , (com.google.android.material.chip.Chip) bindings[37]
            , (android.widget.TextView) bindings[66]
            , (com.google.android.material.chip.Chip) bindings[53]
            , (android.widget.TextView) bindings[71]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[122]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (android.widget.TextView) bindings[73]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[54]
            , (com.google.android.material.chip.Chip) bindings[31]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (com.google.android.material.chip.Chip) bindings[30]
            , (com.google.android.material.chip.Chip) bindings[28]
            , (com.google.android.material.chip.Chip) bindings[29]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[46]
            , (com.google.android.material.chip.Chip) bindings[44]
            , (com.google.android.material.chip.Chip) bindings[47]
            , (com.google.android.material.chip.Chip) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.TextView) bindings[129]
            , (com.google.android.material.chip.Chip) bindings[40]
            , (com.google.android.material.chip.Chip) bindings[39]
            , (com.google.android.material.chip.Chip) bindings[43]
            , (com.google.android.material.chip.Chip) bindings[42]
            , (com.google.android.material.chip.Chip) bindings[41]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (android.widget.TextView) bindings[72]
            , (com.google.android.material.chip.Chip) bindings[32]
            , (com.google.android.material.chip.Chip) bindings[26]
            , (com.google.android.material.chip.Chip) bindings[33]
            , (com.google.android.material.chip.Chip) bindings[34]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.view.View) bindings[179]
            , (androidx.viewpager2.widget.ViewPager2) bindings[176]
            );
        // Each view styled in executeBindings has its tag reset to null here, 73 views in all, and
        // the root follows below. Since sViewsWithIds covers only slots 74 to 183, slots 1 to 73
        // are the ones mapBindings must have found by tag rather than by id.
        this.cbAdress.setTag(null);
        this.cbEmail.setTag(null);
        this.cbLogo.setTag(null);
        this.cbName.setTag(null);
        this.cbPhone.setTag(null);
        this.cbWebsite.setTag(null);
        this.chip3DRotationIV.setTag(null);
        this.chipAdjust.setTag(null);
        this.chipBackground.setTag(null);
        this.chipBlur.setTag(null);
        this.chipColor.setTag(null);
        this.chipCrop.setTag(null);
        this.chipEditIv.setTag(null);
        this.chipEditTv.setTag(null);
        this.chipFilter.setTag(null);
        this.chipIfvColor.setTag(null);
        this.chipOpacity.setTag(null);
        this.chipRound.setTag(null);
        this.chipShadow.setTag(null);
        this.chipStroke.setTag(null);
        this.etSearchStickers.setTag(null);
        this.ivFlip.setTag(null);
        this.ivXRotation.setTag(null);
        this.ivYRotation.setTag(null);
        this.ivZRotation.setTag(null);
        // Slot 0 is the root RelativeLayout. It is kept in a field of this class rather than
        // passed to the parent, and no styling call targets it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBusiness.setTag(null);
        this.textFrame.setTag(null);
        this.textNotFrame.setTag(null);
        this.textSticker.setTag(null);
        this.tvAddEmoji.setTag(null);
        this.tvAddFame.setTag(null);
        this.tvAddImg.setTag(null);
        this.tvAddSticker.setTag(null);
        this.tvAddText.setTag(null);
        this.tvAspectCrop.setTag(null);
        this.tvBgColor.setTag(null);
        this.tvBgGradientColor.setTag(null);
        this.tvBgOpacity.setTag(null);
        this.tvBgPattern.setTag(null);
        this.tvBusiness.setTag(null);
        this.tvBusinessFrame.setTag(null);
        this.tvChangeBg.setTag(null);
        this.tvFont.setTag(null);
        this.tvFontSize.setTag(null);
        this.tvHFlip.setTag(null);
        this.tvLetterSpacing.setTag(null);
        this.tvLineSpacing.setTag(null);
        this.tvMyArts.setTag(null);
        this.tvOpacity.setTag(null);
        this.tvPoliticalFrame.setTag(null);
        this.tvPosterBgCamImg.setTag(null);
        this.tvPosterBgColor.setTag(null);
        this.tvPosterBgGalleryImg.setTag(null);
        this.tvPosterBgGradientColor.setTag(null);
        this.tvPosterBgPattern.setTag(null);
        this.tvRotation.setTag(null);
        this.tvShadowAngle.setTag(null);
        this.tvShadowColor.setTag(null);
        this.tvShadowOpacity.setTag(null);
        this.tvShadowRadius.setTag(null);
        this.tvShapeCrop.setTag(null);
        this.tvStrokeColor.setTag(null);
        this.tvStrokeOff.setTag(null);
        this.tvStrokeOpacity.setTag(null);
        this.tvStrokeStyle.setTag(null);
        this.tvStrokeWidth.setTag(null);
        this.tvStyle.setTag(null);
        this.tvTextArt.setTag(null);
        this.tvTextColor.setTag(null);
        this.tvTheme.setTag(null);
        this.tvTxtGradient.setTag(null);
        this.tvTxtPattern.setTag(null);
        this.tvVFlip.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later. It runs
        // after every field has been assigned.
        setRootTag(root);
        // Starts the first styling pass. mDirtyFlags already starts as all ones, so pending
        // bindings already report true, but only this call requests that executeBindings actually
        // run.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them. 0x1 is the only bit executeBindings tests,
     * so setting that single bit is enough for the next pass to redo every styling call.
     */
    @Override
    public void invalidateAll() {
        // Uses the same monitor as executeBindings and hasPendingBindings. This keeps the 64-bit
        // write from interleaving with their reads, since Java does not promise atomic writes for
        // a plain long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It asks the data binding library to schedule executeBindings
        // instead of running the styling inline.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags, and true again
     * after each invalidateAll until the next pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. This includes the initial all-ones value, not
            // only the 0x1 bit that executeBindings acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variables. Neither argument is read, the result is always true, and nothing here
     * touches the dirty flags or requests a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed fields given to the parent there is nothing to watch. Returning false
     * means no field change marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Styling pass: it takes a snapshot of the flags and, if bit 0x1 is set, hands GlideBinding a
     * style key and, for some views, a size key. All calls hang on that one bit, so they run
     * together or not at all, and with the flags at zero the method does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step. An invalidateAll arriving after this block
        // sets the bit again and leads to another pass, instead of being erased by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, and 0x1 & 0x1 is nonzero, so every call
        // below runs once. A second run with no invalidation in between sees 0 and skips them all.
        if ((dirtyFlags & 0x1L) != 0) {
        // The six checkboxes each get the bold style key plus the extra-small size key. Both are
        // plain string keys passed to GlideBinding, which decides how to apply them.
        GlideBinding.setFont(this.cbAdress, "bold");
            GlideBinding.setTextSize(this.cbAdress, "font_body_xs_size");
            GlideBinding.setFont(this.cbEmail, "bold");
            GlideBinding.setTextSize(this.cbEmail, "font_body_xs_size");
            GlideBinding.setFont(this.cbLogo, "bold");
            GlideBinding.setTextSize(this.cbLogo, "font_body_xs_size");
            GlideBinding.setFont(this.cbName, "bold");
            GlideBinding.setTextSize(this.cbName, "font_body_xs_size");
            GlideBinding.setFont(this.cbPhone, "bold");
            GlideBinding.setTextSize(this.cbPhone, "font_body_xs_size");
            GlideBinding.setFont(this.cbWebsite, "bold");
            GlideBinding.setTextSize(this.cbWebsite, "font_body_xs_size");
            // The chips and rotation views from here on get only the bold style key and no size
            // call.
            GlideBinding.setFont(this.chip3DRotationIV, "bold");
            GlideBinding.setFont(this.chipAdjust, "bold");
            GlideBinding.setFont(this.chipBackground, "bold");
            GlideBinding.setFont(this.chipBlur, "bold");
            GlideBinding.setFont(this.chipColor, "bold");
            GlideBinding.setFont(this.chipCrop, "bold");
            GlideBinding.setFont(this.chipEditIv, "bold");
            GlideBinding.setFont(this.chipEditTv, "bold");
            GlideBinding.setFont(this.chipFilter, "bold");
            GlideBinding.setFont(this.chipIfvColor, "bold");
            GlideBinding.setFont(this.chipOpacity, "bold");
            GlideBinding.setFont(this.chipRound, "bold");
            GlideBinding.setFont(this.chipShadow, "bold");
            GlideBinding.setFont(this.chipStroke, "bold");
            // The sticker search field is the only view given the normal style key, and it is
            // paired with the small size key.
            GlideBinding.setFont(this.etSearchStickers, "normal");
            GlideBinding.setTextSize(this.etSearchStickers, "font_body_s_size");
            GlideBinding.setFont(this.ivFlip, "bold");
            GlideBinding.setFont(this.ivXRotation, "bold");
            GlideBinding.setFont(this.ivYRotation, "bold");
            GlideBinding.setFont(this.ivZRotation, "bold");
            GlideBinding.setFont(this.textBusiness, "bold");
            GlideBinding.setTextSize(this.textBusiness, "font_body_s_size");
            GlideBinding.setFont(this.textFrame, "bold");
            GlideBinding.setTextSize(this.textFrame, "font_body_s_size");
            GlideBinding.setFont(this.textNotFrame, "bold");
            // textNotFrame takes font_body_size, while the other three text labels in this group
            // (business, frame, sticker) take font_body_s_size.
            GlideBinding.setTextSize(this.textNotFrame, "font_body_size");
            GlideBinding.setFont(this.textSticker, "bold");
            GlideBinding.setTextSize(this.textSticker, "font_body_s_size");
            // These labels, together with tvBusiness and tvChangeBg below, receive a size key but
            // no setFont call.
            GlideBinding.setTextSize(this.tvAddEmoji, "font_body_xs_size");
            GlideBinding.setTextSize(this.tvAddFame, "font_body_xs_size");
            GlideBinding.setTextSize(this.tvAddImg, "font_body_xs_size");
            GlideBinding.setTextSize(this.tvAddSticker, "font_body_xs_size");
            GlideBinding.setTextSize(this.tvAddText, "font_body_xs_size");
            // Most labels from here on get only the bold style key, and a size key appears only
            // where a setTextSize call is listed.
            GlideBinding.setFont(this.tvAspectCrop, "bold");
            GlideBinding.setFont(this.tvBgColor, "bold");
            GlideBinding.setFont(this.tvBgGradientColor, "bold");
            GlideBinding.setFont(this.tvBgOpacity, "bold");
            GlideBinding.setFont(this.tvBgPattern, "bold");
            GlideBinding.setTextSize(this.tvBusiness, "font_body_xs_size");
            GlideBinding.setFont(this.tvBusinessFrame, "bold");
            GlideBinding.setTextSize(this.tvChangeBg, "font_body_xs_size");
            GlideBinding.setFont(this.tvFont, "bold");
            GlideBinding.setFont(this.tvFontSize, "bold");
            GlideBinding.setFont(this.tvHFlip, "bold");
            GlideBinding.setFont(this.tvLetterSpacing, "bold");
            GlideBinding.setFont(this.tvLineSpacing, "bold");
            // Among views given the extra-small size key, other than the checkboxes, tvMyArts and
            // tvTextArt are the only ones also given the bold key.
            GlideBinding.setFont(this.tvMyArts, "bold");
            GlideBinding.setTextSize(this.tvMyArts, "font_body_xs_size");
            GlideBinding.setFont(this.tvOpacity, "bold");
            GlideBinding.setFont(this.tvPoliticalFrame, "bold");
            GlideBinding.setFont(this.tvPosterBgCamImg, "bold");
            GlideBinding.setFont(this.tvPosterBgColor, "bold");
            GlideBinding.setFont(this.tvPosterBgGalleryImg, "bold");
            GlideBinding.setFont(this.tvPosterBgGradientColor, "bold");
            GlideBinding.setFont(this.tvPosterBgPattern, "bold");
            GlideBinding.setFont(this.tvRotation, "bold");
            GlideBinding.setFont(this.tvShadowAngle, "bold");
            GlideBinding.setFont(this.tvShadowColor, "bold");
            GlideBinding.setFont(this.tvShadowOpacity, "bold");
            GlideBinding.setFont(this.tvShadowRadius, "bold");
            GlideBinding.setFont(this.tvShapeCrop, "bold");
            GlideBinding.setFont(this.tvStrokeColor, "bold");
            GlideBinding.setFont(this.tvStrokeOff, "bold");
            GlideBinding.setFont(this.tvStrokeOpacity, "bold");
            GlideBinding.setFont(this.tvStrokeStyle, "bold");
            GlideBinding.setFont(this.tvStrokeWidth, "bold");
            GlideBinding.setFont(this.tvStyle, "bold");
            GlideBinding.setFont(this.tvTextArt, "bold");
            GlideBinding.setTextSize(this.tvTextArt, "font_body_xs_size");
            GlideBinding.setFont(this.tvTextColor, "bold");
            GlideBinding.setFont(this.tvTheme, "bold");
            GlideBinding.setFont(this.tvTxtGradient, "bold");
            GlideBinding.setFont(this.tvTxtPattern, "bold");
            // Last styling call. The pass ends without touching mDirtyFlags again, so any bit set
            // during the pass stays for the next run.
            GlideBinding.setFont(this.tvVFlip, "bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
