/*
 * Holds typed, non-null references to the views of the activity_poster layout and offers static
 * factories that either inflate that layout or attach to a copy of it that already exists. Every
 * public field is final and is set once in the protected constructor. The class is abstract, so
 * callers get an instance only through inflate or bind, never with new. The inflate overloads all
 * lead to ViewDataBinding.inflateInternal with R.layout.activity_poster, and the bind overloads
 * lead to ViewDataBinding's own bind with the same id. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.custompic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.custompic.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.woxthebox.draglistview.DragListView;

/**
 * Extends ViewDataBinding, so an instance also carries the inherited root view (getRoot) and the
 * library's binding machinery. This class adds only the view fields and factories below, and every
 * factory hard-wires R.layout.activity_poster as the layout it works with.
 */
public abstract class ActivityPosterBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView alignCenter;

  @NonNull
  public final RoundedImageView alignLeft;

  @NonNull
  public final RoundedImageView alignRight;

  @NonNull
  public final ImageView back3DRotation;

  @NonNull
  public final ImageView backFromAdjust;

  @NonNull
  public final ImageView backFromCg;

  @NonNull
  public final ImageView backFromCgImg;

  @NonNull
  public final ImageView backFromPosterBg;

  @NonNull
  public final ImageView backFromShadow;

  @NonNull
  public final ImageView backFromTxtBg;

  @NonNull
  public final ImageView backFromTxtColor;

  @NonNull
  public final ImageView backFromTxtStroke;

  @NonNull
  public final ImageView backgroundBlur;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RelativeLayout bgFrameLayoutHolder;

  @NonNull
  public final TextView btnSave;

  /**
   * The CheckBox fields from cbAdress to cbWebsite are plain CompoundButtons. Their checked state
   * is read and written through isChecked and setChecked, and changes reach listeners set with
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox cbAdress;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbLogo;

  @NonNull
  public final CheckBox cbName;

  @NonNull
  public final CheckBox cbPhone;

  @NonNull
  public final CheckBox cbWebsite;

  @NonNull
  public final RelativeLayout centerRel;

  /**
   * Every ChipGroup field holds a container of chips declared in the layout. Selection behaviour
   * (single or multiple) comes from how the group is configured, not from anything in this class.
   */
  @NonNull
  public final ChipGroup cg;

  @NonNull
  public final ChipGroup cg3DRotation;

  @NonNull
  public final ChipGroup cgAdjust;

  @NonNull
  public final ChipGroup cgBackground;

  @NonNull
  public final ChipGroup cgFrameCate;

  @NonNull
  public final ChipGroup cgImage;

  @NonNull
  public final ChipGroup cgPosterBackground;

  @NonNull
  public final ChipGroup cgShadow;

  @NonNull
  public final ChipGroup cgStroke;

  @NonNull
  public final ChipGroup cgTextColor;

  @NonNull
  public final LinearLayout changeImage;

  /**
   * The fully qualified name is the same Chip type the constructor's parameters use through the
   * import, so the plain assignments in the constructor type-check without casts.
   */
  @NonNull
  public final com.google.android.material.chip.Chip chip3DRotationIV;

  @NonNull
  public final com.google.android.material.chip.Chip chipAdjust;

  @NonNull
  public final com.google.android.material.chip.Chip chipBackground;

  @NonNull
  public final com.google.android.material.chip.Chip chipBlur;

  @NonNull
  public final com.google.android.material.chip.Chip chipBrightness;

  @NonNull
  public final com.google.android.material.chip.Chip chipColor;

  @NonNull
  public final com.google.android.material.chip.Chip chipContrast;

  @NonNull
  public final com.google.android.material.chip.Chip chipCrop;

  @NonNull
  public final com.google.android.material.chip.Chip chipEditIv;

  @NonNull
  public final com.google.android.material.chip.Chip chipEditTv;

  @NonNull
  public final com.google.android.material.chip.Chip chipExposure;

  @NonNull
  public final com.google.android.material.chip.Chip chipFilter;

  @NonNull
  public final com.google.android.material.chip.Chip chipIfvColor;

  @NonNull
  public final com.google.android.material.chip.Chip chipOpacity;

  @NonNull
  public final com.google.android.material.chip.Chip chipRound;

  @NonNull
  public final com.google.android.material.chip.Chip chipSaturation;

  @NonNull
  public final com.google.android.material.chip.Chip chipShadow;

  @NonNull
  public final com.google.android.material.chip.Chip chipStroke;

  @NonNull
  public final com.google.android.material.chip.Chip chipWarmth;

  /**
   * DragListView is a third-party list type, not a RecyclerView. Code that configures it goes
   * through that library's API instead of setting a RecyclerView adapter on this field directly.
   */
  @NonNull
  public final DragListView dragListView;

  @NonNull
  public final EditText etSearchStickers;

  /**
   * These font fields share the RoundedImageView type with the align fields above.
   * RoundedImageView is an ImageView subclass, so the usual ImageView calls apply to them as well.
   */
  @NonNull
  public final RoundedImageView fontBold;

  @NonNull
  public final RoundedImageView fontCap;

  @NonNull
  public final RoundedImageView fontCenterLine;

  @NonNull
  public final RoundedImageView fontFirstCap;

  @NonNull
  public final RoundedImageView fontItalic;

  @NonNull
  public final RoundedImageView fontSmall;

  @NonNull
  public final RoundedImageView fontUnderline;

  /**
   * A Spinner shows no entries until an adapter is set on it. Selection changes arrive through
   * setOnItemSelectedListener.
   */
  @NonNull
  public final Spinner gdOrientation;

  @NonNull
  public final HorizontalScrollView hsTVStyle;

  @NonNull
  public final HorizontalScrollView hvCat;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDash;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownImg;

  @NonNull
  public final ImageView ivDownTv;

  /**
   * ivFlip is typed as Chip, not ImageView, despite its neighbours. It exposes the Chip API
   * (checkable state, chip icon) with no cast. ivXRotation, ivYRotation and ivZRotation below are
   * Chips too.
   */
  @NonNull
  public final com.google.android.material.chip.Chip ivFlip;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivFrameWatermark;

  @NonNull
  public final ImageView ivGradientH;

  @NonNull
  public final ImageView ivGradientV;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final ImageView ivLeftTv;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMainBack;

  /**
   * ivMinus, and ivPlus two fields below, are TextViews, so their content is set with setText
   * rather than an image resource.
   */
  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final ImageView ivPicker;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightImgMain;

  @NonNull
  public final ImageView ivRightTv;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUpImg;

  @NonNull
  public final ImageView ivUpTv;

  @NonNull
  public final ImageView ivViewOrder;

  @NonNull
  public final com.google.android.material.chip.Chip ivXRotation;

  @NonNull
  public final com.google.android.material.chip.Chip ivYRotation;

  @NonNull
  public final com.google.android.material.chip.Chip ivZRotation;

  /**
   * line is typed as plain View, as are llInv and vllLayer further down. Only View methods such as
   * setVisibility or setBackgroundColor are available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFlip;

  @NonNull
  public final LinearLayout llFrames;

  @NonNull
  public final LinearLayout llGradient;

  @NonNull
  public final View llInv;

  @NonNull
  public final LinearLayout llLayer;

  @NonNull
  public final LinearLayout llPosterBg;

  @NonNull
  public final LinearLayout llShadowAngle;

  @NonNull
  public final LinearLayout llStrokeStyle;

  @NonNull
  public final LinearLayout llTvEdit;

  @NonNull
  public final LinearLayout lvSearch;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlFrame;

  @NonNull
  public final RelativeLayout rlSticker;

  /**
   * A RecyclerView lays out nothing until it has both a LayoutManager and an adapter. Each rv
   * field needs both set before it shows items.
   */
  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final RecyclerView rvFrame;

  @NonNull
  public final RecyclerView rvGradients;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final RecyclerView rvStickerCategory;

  @NonNull
  public final RecyclerView rvViewOrder;

  /**
   * sb is the only SeekBar field. Its range and current position are controlled through setMax and
   * setProgress, and drags are reported to an OnSeekBarChangeListener.
   */
  @NonNull
  public final SeekBar sb;

  @NonNull
  public final RelativeLayout shapeRel;

  @NonNull
  public final TextView textBusiness;

  @NonNull
  public final TextView textFrame;

  @NonNull
  public final TextView textNotFrame;

  @NonNull
  public final TextView textSticker;

  @NonNull
  public final LinearLayout topHs;

  @NonNull
  public final ImageView transImg;

  @NonNull
  public final TextView tvAddEmoji;

  @NonNull
  public final TextView tvAddFame;

  @NonNull
  public final TextView tvAddImg;

  @NonNull
  public final TextView tvAddSticker;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvAspectCrop;

  @NonNull
  public final com.google.android.material.chip.Chip tvBgColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvBgGradientColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvBgOpacity;

  @NonNull
  public final com.google.android.material.chip.Chip tvBgPattern;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final com.google.android.material.chip.Chip tvBusinessFrame;

  @NonNull
  public final TextView tvChangeBg;

  /**
   * tvEdit and tvErase are ImageViews, unlike most tv fields, which are TextViews or Chips. Set
   * their content with image calls, not setText.
   */
  @NonNull
  public final ImageView tvEdit;

  @NonNull
  public final ImageView tvErase;

  @NonNull
  public final com.google.android.material.chip.Chip tvFont;

  @NonNull
  public final com.google.android.material.chip.Chip tvFontSize;

  @NonNull
  public final TextView tvHFlip;

  @NonNull
  public final com.google.android.material.chip.Chip tvLetterSpacing;

  @NonNull
  public final com.google.android.material.chip.Chip tvLineSpacing;

  @NonNull
  public final TextView tvMyArts;

  @NonNull
  public final com.google.android.material.chip.Chip tvOpacity;

  @NonNull
  public final com.google.android.material.chip.Chip tvPoliticalFrame;

  @NonNull
  public final com.google.android.material.chip.Chip tvPosterBgCamImg;

  @NonNull
  public final com.google.android.material.chip.Chip tvPosterBgColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvPosterBgGalleryImg;

  @NonNull
  public final com.google.android.material.chip.Chip tvPosterBgGradientColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvPosterBgPattern;

  @NonNull
  public final com.google.android.material.chip.Chip tvRotation;

  @NonNull
  public final com.google.android.material.chip.Chip tvShadowAngle;

  @NonNull
  public final com.google.android.material.chip.Chip tvShadowColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvShadowOpacity;

  @NonNull
  public final com.google.android.material.chip.Chip tvShadowRadius;

  @NonNull
  public final TextView tvShapeCrop;

  /**
   * tvSize is a LinearLayout container, while the TextView for its text is the separate tvSizeText
   * field.
   */
  @NonNull
  public final LinearLayout tvSize;

  @NonNull
  public final TextView tvSizeText;

  @NonNull
  public final com.google.android.material.chip.Chip tvStrokeColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvStrokeOff;

  @NonNull
  public final com.google.android.material.chip.Chip tvStrokeOpacity;

  @NonNull
  public final com.google.android.material.chip.Chip tvStrokeStyle;

  @NonNull
  public final com.google.android.material.chip.Chip tvStrokeWidth;

  @NonNull
  public final com.google.android.material.chip.Chip tvStyle;

  @NonNull
  public final TextView tvTextArt;

  @NonNull
  public final com.google.android.material.chip.Chip tvTextColor;

  @NonNull
  public final com.google.android.material.chip.Chip tvTheme;

  @NonNull
  public final com.google.android.material.chip.Chip tvTxtGradient;

  @NonNull
  public final com.google.android.material.chip.Chip tvTxtPattern;

  @NonNull
  public final TextView tvVFlip;

  @NonNull
  public final RelativeLayout txtStkrRel;

  @NonNull
  public final RelativeLayout txtStkrRelImg;

  @NonNull
  public final View vllLayer;

  /**
   * A ViewPager2 needs an adapter before it shows any page. Page changes are reported through
   * registerOnPageChangeCallback.
   */
  @NonNull
  public final ViewPager2 vpStickers;

  /**
   * Takes the binding component, root view and local field count for ViewDataBinding, then one
   * argument per view field in the same order the fields are declared. Arguments are matched only
   * by position. Swapping two adjacent arguments of the same type at the call site, for example
   * alignCenter and alignLeft, which are both RoundedImageView, would still compile and quietly
   * store the wrong view in each field.
   */
  protected ActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView alignCenter, RoundedImageView alignLeft, RoundedImageView alignRight,
      ImageView back3DRotation, ImageView backFromAdjust, ImageView backFromCg,
      ImageView backFromCgImg, ImageView backFromPosterBg, ImageView backFromShadow,
      ImageView backFromTxtBg, ImageView backFromTxtColor, ImageView backFromTxtStroke,
      ImageView backgroundBlur, ImageView backgroundImg, RelativeLayout bgFrameLayoutHolder,
      TextView btnSave, CheckBox cbAdress, CheckBox cbEmail, CheckBox cbLogo, CheckBox cbName,
      CheckBox cbPhone, CheckBox cbWebsite, RelativeLayout centerRel, ChipGroup cg,
      ChipGroup cg3DRotation, ChipGroup cgAdjust, ChipGroup cgBackground, ChipGroup cgFrameCate,
      ChipGroup cgImage, ChipGroup cgPosterBackground, ChipGroup cgShadow, ChipGroup cgStroke,
      ChipGroup cgTextColor, LinearLayout changeImage, Chip chip3DRotationIV, Chip chipAdjust,
      Chip chipBackground, Chip chipBlur, Chip chipBrightness, Chip chipColor, Chip chipContrast,
      Chip chipCrop, Chip chipEditIv, Chip chipEditTv, Chip chipExposure, Chip chipFilter,
      Chip chipIfvColor, Chip chipOpacity, Chip chipRound, Chip chipSaturation, Chip chipShadow,
      Chip chipStroke, Chip chipWarmth, DragListView dragListView, EditText etSearchStickers,
      RoundedImageView fontBold, RoundedImageView fontCap, RoundedImageView fontCenterLine,
      RoundedImageView fontFirstCap, RoundedImageView fontItalic, RoundedImageView fontSmall,
      RoundedImageView fontUnderline, Spinner gdOrientation, HorizontalScrollView hsTVStyle,
      HorizontalScrollView hvCat, ImageView ivCancel, ImageView ivClose, ImageView ivCopy,
      ImageView ivDash, ImageView ivDot, ImageView ivDown, ImageView ivDownImg, ImageView ivDownTv,
      Chip ivFlip, ImageView ivFrame, ImageView ivFrameWatermark, ImageView ivGradientH,
      ImageView ivGradientV, ImageView ivLeft, ImageView ivLeftImg, ImageView ivLeftTv,
      ImageView ivLine, ImageView ivMainBack, TextView ivMinus, ImageView ivPicker, TextView ivPlus,
      ImageView ivRedo, ImageView ivRight, ImageView ivRightImgMain, ImageView ivRightTv,
      ImageView ivSearch, ImageView ivUndo, ImageView ivUp, ImageView ivUpImg, ImageView ivUpTv,
      ImageView ivViewOrder, Chip ivXRotation, Chip ivYRotation, Chip ivZRotation, View line,
      LinearLayout ll, LinearLayout llCrop, LinearLayout llEdit, LinearLayout llFlip,
      LinearLayout llFrames, LinearLayout llGradient, View llInv, LinearLayout llLayer,
      LinearLayout llPosterBg, LinearLayout llShadowAngle, LinearLayout llStrokeStyle,
      LinearLayout llTvEdit, LinearLayout lvSearch, RelativeLayout mainRel, RelativeLayout rlBusiness,
      RelativeLayout rlFrame, RelativeLayout rlSticker, RecyclerView rvFonts, RecyclerView rvFrame,
      RecyclerView rvGradients, RecyclerView rvSticker, RecyclerView rvStickerCategory,
      RecyclerView rvViewOrder, SeekBar sb, RelativeLayout shapeRel, TextView textBusiness,
      TextView textFrame, TextView textNotFrame, TextView textSticker, LinearLayout topHs,
      ImageView transImg, TextView tvAddEmoji, TextView tvAddFame, TextView tvAddImg,
      TextView tvAddSticker, TextView tvAddText, TextView tvAspectCrop, Chip tvBgColor,
      Chip tvBgGradientColor, Chip tvBgOpacity, Chip tvBgPattern, TextView tvBusiness,
      Chip tvBusinessFrame, TextView tvChangeBg, ImageView tvEdit, ImageView tvErase, Chip tvFont,
      Chip tvFontSize, TextView tvHFlip, Chip tvLetterSpacing, Chip tvLineSpacing, TextView tvMyArts,
      Chip tvOpacity, Chip tvPoliticalFrame, Chip tvPosterBgCamImg, Chip tvPosterBgColor,
      Chip tvPosterBgGalleryImg, Chip tvPosterBgGradientColor, Chip tvPosterBgPattern,
      Chip tvRotation, Chip tvShadowAngle, Chip tvShadowColor, Chip tvShadowOpacity,
      Chip tvShadowRadius, TextView tvShapeCrop, LinearLayout tvSize, TextView tvSizeText,
      Chip tvStrokeColor, Chip tvStrokeOff, Chip tvStrokeOpacity, Chip tvStrokeStyle,
      Chip tvStrokeWidth, Chip tvStyle, TextView tvTextArt, Chip tvTextColor, Chip tvTheme,
      Chip tvTxtGradient, Chip tvTxtPattern, TextView tvVFlip, RelativeLayout txtStkrRel,
      RelativeLayout txtStkrRelImg, View vllLayer, ViewPager2 vpStickers) {
    // Java requires the super call first. It hands the component and root to ViewDataBinding, and
    // _localFieldCount tells the base class how many observable local fields it must track for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the final field of the same name. Since the fields
    // are final, this constructor is the only place they can be set. A null argument would break
    // the @NonNull promise every field makes to callers.
    this.alignCenter = alignCenter;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.back3DRotation = back3DRotation;
    this.backFromAdjust = backFromAdjust;
    this.backFromCg = backFromCg;
    this.backFromCgImg = backFromCgImg;
    this.backFromPosterBg = backFromPosterBg;
    this.backFromShadow = backFromShadow;
    this.backFromTxtBg = backFromTxtBg;
    this.backFromTxtColor = backFromTxtColor;
    this.backFromTxtStroke = backFromTxtStroke;
    this.backgroundBlur = backgroundBlur;
    this.backgroundImg = backgroundImg;
    this.bgFrameLayoutHolder = bgFrameLayoutHolder;
    this.btnSave = btnSave;
    this.cbAdress = cbAdress;
    this.cbEmail = cbEmail;
    this.cbLogo = cbLogo;
    this.cbName = cbName;
    this.cbPhone = cbPhone;
    this.cbWebsite = cbWebsite;
    this.centerRel = centerRel;
    this.cg = cg;
    this.cg3DRotation = cg3DRotation;
    this.cgAdjust = cgAdjust;
    this.cgBackground = cgBackground;
    this.cgFrameCate = cgFrameCate;
    this.cgImage = cgImage;
    this.cgPosterBackground = cgPosterBackground;
    this.cgShadow = cgShadow;
    this.cgStroke = cgStroke;
    this.cgTextColor = cgTextColor;
    this.changeImage = changeImage;
    this.chip3DRotationIV = chip3DRotationIV;
    this.chipAdjust = chipAdjust;
    this.chipBackground = chipBackground;
    this.chipBlur = chipBlur;
    this.chipBrightness = chipBrightness;
    this.chipColor = chipColor;
    this.chipContrast = chipContrast;
    this.chipCrop = chipCrop;
    this.chipEditIv = chipEditIv;
    this.chipEditTv = chipEditTv;
    this.chipExposure = chipExposure;
    this.chipFilter = chipFilter;
    this.chipIfvColor = chipIfvColor;
    this.chipOpacity = chipOpacity;
    this.chipRound = chipRound;
    this.chipSaturation = chipSaturation;
    this.chipShadow = chipShadow;
    this.chipStroke = chipStroke;
    this.chipWarmth = chipWarmth;
    this.dragListView = dragListView;
    this.etSearchStickers = etSearchStickers;
    this.fontBold = fontBold;
    this.fontCap = fontCap;
    this.fontCenterLine = fontCenterLine;
    this.fontFirstCap = fontFirstCap;
    this.fontItalic = fontItalic;
    this.fontSmall = fontSmall;
    this.fontUnderline = fontUnderline;
    this.gdOrientation = gdOrientation;
    this.hsTVStyle = hsTVStyle;
    this.hvCat = hvCat;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivDash = ivDash;
    this.ivDot = ivDot;
    this.ivDown = ivDown;
    this.ivDownImg = ivDownImg;
    this.ivDownTv = ivDownTv;
    this.ivFlip = ivFlip;
    this.ivFrame = ivFrame;
    this.ivFrameWatermark = ivFrameWatermark;
    this.ivGradientH = ivGradientH;
    this.ivGradientV = ivGradientV;
    this.ivLeft = ivLeft;
    this.ivLeftImg = ivLeftImg;
    this.ivLeftTv = ivLeftTv;
    this.ivLine = ivLine;
    this.ivMainBack = ivMainBack;
    this.ivMinus = ivMinus;
    this.ivPicker = ivPicker;
    this.ivPlus = ivPlus;
    this.ivRedo = ivRedo;
    this.ivRight = ivRight;
    this.ivRightImgMain = ivRightImgMain;
    this.ivRightTv = ivRightTv;
    this.ivSearch = ivSearch;
    this.ivUndo = ivUndo;
    this.ivUp = ivUp;
    this.ivUpImg = ivUpImg;
    this.ivUpTv = ivUpTv;
    this.ivViewOrder = ivViewOrder;
    this.ivXRotation = ivXRotation;
    this.ivYRotation = ivYRotation;
    this.ivZRotation = ivZRotation;
    this.line = line;
    this.ll = ll;
    this.llCrop = llCrop;
    this.llEdit = llEdit;
    this.llFlip = llFlip;
    this.llFrames = llFrames;
    this.llGradient = llGradient;
    this.llInv = llInv;
    this.llLayer = llLayer;
    this.llPosterBg = llPosterBg;
    this.llShadowAngle = llShadowAngle;
    this.llStrokeStyle = llStrokeStyle;
    this.llTvEdit = llTvEdit;
    this.lvSearch = lvSearch;
    this.mainRel = mainRel;
    this.rlBusiness = rlBusiness;
    this.rlFrame = rlFrame;
    this.rlSticker = rlSticker;
    this.rvFonts = rvFonts;
    this.rvFrame = rvFrame;
    this.rvGradients = rvGradients;
    this.rvSticker = rvSticker;
    this.rvStickerCategory = rvStickerCategory;
    this.rvViewOrder = rvViewOrder;
    this.sb = sb;
    this.shapeRel = shapeRel;
    this.textBusiness = textBusiness;
    this.textFrame = textFrame;
    this.textNotFrame = textNotFrame;
    this.textSticker = textSticker;
    this.topHs = topHs;
    this.transImg = transImg;
    this.tvAddEmoji = tvAddEmoji;
    this.tvAddFame = tvAddFame;
    this.tvAddImg = tvAddImg;
    this.tvAddSticker = tvAddSticker;
    this.tvAddText = tvAddText;
    this.tvAspectCrop = tvAspectCrop;
    this.tvBgColor = tvBgColor;
    this.tvBgGradientColor = tvBgGradientColor;
    this.tvBgOpacity = tvBgOpacity;
    this.tvBgPattern = tvBgPattern;
    this.tvBusiness = tvBusiness;
    this.tvBusinessFrame = tvBusinessFrame;
    this.tvChangeBg = tvChangeBg;
    this.tvEdit = tvEdit;
    this.tvErase = tvErase;
    this.tvFont = tvFont;
    this.tvFontSize = tvFontSize;
    this.tvHFlip = tvHFlip;
    this.tvLetterSpacing = tvLetterSpacing;
    this.tvLineSpacing = tvLineSpacing;
    this.tvMyArts = tvMyArts;
    this.tvOpacity = tvOpacity;
    this.tvPoliticalFrame = tvPoliticalFrame;
    this.tvPosterBgCamImg = tvPosterBgCamImg;
    this.tvPosterBgColor = tvPosterBgColor;
    this.tvPosterBgGalleryImg = tvPosterBgGalleryImg;
    this.tvPosterBgGradientColor = tvPosterBgGradientColor;
    this.tvPosterBgPattern = tvPosterBgPattern;
    this.tvRotation = tvRotation;
    this.tvShadowAngle = tvShadowAngle;
    this.tvShadowColor = tvShadowColor;
    this.tvShadowOpacity = tvShadowOpacity;
    this.tvShadowRadius = tvShadowRadius;
    this.tvShapeCrop = tvShapeCrop;
    this.tvSize = tvSize;
    this.tvSizeText = tvSizeText;
    this.tvStrokeColor = tvStrokeColor;
    this.tvStrokeOff = tvStrokeOff;
    this.tvStrokeOpacity = tvStrokeOpacity;
    this.tvStrokeStyle = tvStrokeStyle;
    this.tvStrokeWidth = tvStrokeWidth;
    this.tvStyle = tvStyle;
    this.tvTextArt = tvTextArt;
    this.tvTextColor = tvTextColor;
    this.tvTheme = tvTheme;
    this.tvTxtGradient = tvTxtGradient;
    this.tvTxtPattern = tvTxtPattern;
    this.tvVFlip = tvVFlip;
    this.txtStkrRel = txtStkrRel;
    this.txtStkrRelImg = txtStkrRelImg;
    this.vllLayer = vllLayer;
    // vpStickers is the last field assigned. Adding a view field means adding a matching parameter
    // and an assignment here, because a final field left unassigned in the constructor does not
    // compile.
    this.vpStickers = vpStickers;
  }

  /**
   * Inflates activity_poster using the default component. Following LayoutInflater's rules, root
   * supplies layout parameters for the new tree's top view, and when attachToRoot is true and root
   * is not null, that view is also added to root.
   */
  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so both share one path to inflateInternal. The default
    // component may be null, which the @Nullable component parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component, which is passed through
   * unchanged. The parameter is typed Object, so any value or null is accepted here.
   */
  @NonNull
  @Deprecated
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness fixes inflateInternal's generic result to ActivityPosterBinding, so no cast
    // is written here. The layout id is fixed, so this factory can only ever inflate
    // activity_poster.
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The tree stays detached, and LayoutInflater does not apply the top
   * view's layout_ attributes until something adds it to a parent. This suits passing
   * binding.getRoot() to Activity.setContentView.
   */
  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument deprecated overload with the default component, so the
    // null-parent, no-attach choice is made in one place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot. Whatever component is given, the inflated
    // tree is returned unattached.
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, null, false, component);
  }

  public static ActivityPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's protected static helper, not a recursive call. Its (Object,
    // View, int) signature matches neither overload in this class. The helper returns a general
    // ViewDataBinding, so the cast narrows it, and the layout id tells the library which binding
    // type to create for the view.
    return (ActivityPosterBinding)bind(component, view, R.layout.activity_poster);
  }
}
