/*
 * Runs in one of two modes chosen by the PICK extra: as the editor, or as a picker that fetches
 * categories over Retrofit and pages through them. In editor mode the canvas is sized only after
 * the holder is laid out, and canvasWidth and canvasHeight then drive every percentage, nudge step
 * and size shown. The field selected ties the tools together: tapping a layer sets it, tool
 * buttons and the size bar act on it, and opening a sheet or saving clears it. Picks launch this
 * same activity for a result, and onActivityResult turns the returned URL into a new layer or
 * background. Save hands the rendered image to the next screen through the static Constant.bitmap.
 */
package com.example.custompic.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Fragments.FragmentImageBackground;
import com.elrira.elrira.Fragments.GraphicsFragment;
import com.elrira.elrira.Fragments.StickerFragment;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.elrira.elrira.ModelRetrofit.Response_sticker_list;
import com.elrira.elrira.ModelRetrofit.model_sticker_list_data;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.example.custompic.R;
import com.example.custompic.databinding.ActivityPosterBinding;
import com.example.custompic.items.PostItem;
import com.example.custompic.items.UserFrame;
import com.example.custompic.stickers.Sticker_info;
import com.example.custompic.stickers.text.TextSTRInfo;
import com.example.custompic.utils.Constant;
import com.example.custompic.utils.StorageUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The poster editor that MainActivityCustom opens: the template's background, its image layers
 * (Sticker_info) and text layers (TextSTRInfo), placed by their percentages of the canvas, under the
 * user's frame with the business details the user ticks, and the watermark unless the plan is
 * Premium. A layer is selected by a tap, dragged or nudged, resized, its text changed, and removed
 * from the layer list. Stickers, graphics and backgrounds are picked in this screen's pick mode
 * (extra PICK), whose pages (StickerFragment, GraphicsFragment, FragmentImageBackground) hand the
 * picked URL back as the "result" extra. Save draws the canvas at the template's size into
 * Constant.bitmap and opens ActivitySaveCustomImage.
 */
public class PosterActivity extends AppCompatActivity {
    /**
     * Request codes that tell onActivityResult which kind of pick came back; each one launches
     * this same activity in pick mode.
     */
    static final int PICK_STICKER = 101, PICK_GRAPHIC = 102, PICK_BACKGROUND = 103;

    ActivityPosterBinding binding;
    PostItem postItem;
    int canvasWidth, canvasHeight;
    /**
     * The layer every tool acts on, or null when none is marked; move and resize do nothing on
     * null.
     */
    View selected;
    /**
     * Whether the current frame came from the political list; showDetails reads it to choose the
     * record, and showSheet uses it to open the matching tab.
     */
    boolean politicalFrame = false;
    /**
     * Raw screen coordinates of the previous touch event, shared by every layer's touch listener,
     * so drag deltas are measured against the last event rather than the view's own moving
     * position.
     */
    float lastX, lastY;
    /**
     * Set by any ACTION_MOVE between down and up, so lifting a finger after a drag is not also
     * taken as a tap.
     */
    boolean moved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constant.isScreenShortOff) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster);
        String pick = getIntent().getStringExtra("PICK");
        // Pick mode returns here, so postItem stays null, no editor listeners are set and
        // buildCanvas is never posted.
        if (pick != null) {
            showPicker(pick);
            return;
        }
        postItem = (PostItem) getIntent().getSerializableExtra("INTENT_POST_ITEM");
        binding.llFrames.setVisibility("Yes".equals(getIntent().getStringExtra("SHOW_FRAME")) ? View.VISIBLE : View.GONE);
        binding.ivFrameWatermark.setVisibility(Constant.isWatermark ? View.VISIBLE : View.GONE);
        // Posting defers buildCanvas until the holder has been measured; until then canvasWidth
        // and canvasHeight are 0, so step() gives 1 and percent() gives 0.
        binding.bgFrameLayoutHolder.post(this::buildCanvas);

        binding.ivMainBack.setOnClickListener(v -> onBackPressed());
        binding.btnSave.setOnClickListener(v -> save());
        binding.backgroundImg.setOnClickListener(v -> select(null));
        binding.backFromCg.setOnClickListener(v -> select(null));
        binding.backFromCgImg.setOnClickListener(v -> select(null));

        binding.tvEdit.setOnClickListener(v -> editText());
        binding.chipEditTv.setOnClickListener(v -> editText());
        binding.tvFontSize.setOnClickListener(v -> showSizeBar());
        // Each nudge is one percent of the canvas width, at least 1 px; a 720 px canvas moves 7 px
        // per tap.
        binding.ivUpImg.setOnClickListener(v -> move(selected, 0, -step()));
        binding.ivDownImg.setOnClickListener(v -> move(selected, 0, step()));
        binding.ivLeftImg.setOnClickListener(v -> move(selected, -step(), 0));
        binding.ivRightImgMain.setOnClickListener(v -> move(selected, step(), 0));
        binding.ivUpTv.setOnClickListener(v -> move(selected, 0, -step()));
        binding.ivDownTv.setOnClickListener(v -> move(selected, 0, step()));
        binding.ivLeftTv.setOnClickListener(v -> move(selected, -step(), 0));
        binding.ivRightTv.setOnClickListener(v -> move(selected, step(), 0));
        // The factors 1.1 and 1/1.1 undo each other, so plus then minus returns to about the same
        // size, give or take rounding.
        binding.ivPlus.setOnClickListener(v -> resize(selected, 1.1f));
        binding.ivMinus.setOnClickListener(v -> resize(selected, 1 / 1.1f));
        binding.sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the wanted text size in px, so the factor progress / current size
                // makes resize land exactly on it: size 40 and progress 60 give factor 1.5,
                // turning a 200 px box into 300 px. Requiring progress > 0 keeps the factor from
                // being zero.
                if (fromUser && selected instanceof TextView && progress > 0) {
                    resize(selected, progress / ((TextView) selected).getTextSize());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.ivViewOrder.setOnClickListener(v -> showLayers());
        binding.ivClose.setOnClickListener(v -> hideLayers());
        binding.vllLayer.setOnClickListener(v -> hideLayers());

        binding.tvAddFame.setOnClickListener(v -> showSheet(binding.rlFrame));
        binding.tvBusinessFrame.setOnClickListener(v -> showFrames(false));
        binding.tvPoliticalFrame.setOnClickListener(v -> showFrames(true));
        binding.tvBusiness.setOnClickListener(v -> showSheet(binding.rlBusiness));
        for (CheckBox cb : new CheckBox[]{binding.cbLogo, binding.cbName, binding.cbPhone, binding.cbEmail, binding.cbWebsite, binding.cbAdress}) {
            // Every tick or untick re-runs showDetails, which refreshes all details at once.
            cb.setOnCheckedChangeListener((button, checked) -> showDetails());
        }
        binding.tvAddSticker.setOnClickListener(v -> pick("sticker", PICK_STICKER));
        binding.tvAddImg.setOnClickListener(v -> pick("graphic", PICK_GRAPHIC));
        binding.tvChangeBg.setOnClickListener(v -> pick("background", PICK_BACKGROUND));

        // The user's own frame: a business frame first, else a political one.
        if (!Constant.framelist_user.isEmpty()) {
            setFrame(Constant.framelist_user.get(0), false);
        } else if (!Constant.politicalframelist_user.isEmpty()) {
            setFrame(Constant.politicalframelist_user.get(0), true);
        }
        // Runs even when no frame was set, in which case politicalFrame is false and the business
        // record is shown.
        showDetails();
    }

    /** Sizes the canvas to the template's aspect ratio within its holder, then lays the layers on it. */
    @SuppressWarnings("unchecked")
    void buildCanvas() {
        // The template size comes as strings in template pixels; a non-numeric value makes
        // parseFloat throw.
        float width = Float.parseFloat(postItem.width.trim());
        float height = Float.parseFloat(postItem.height.trim());
        View holder = binding.bgFrameLayoutHolder;
        // The smaller of the two ratios keeps both sides inside the holder's padded area. Example:
        // a 1080×1350 template in a 720×1000 area gives min(0.667, 0.741) = 0.667, so the canvas
        // is 720×900.
        float scale = Math.min((holder.getWidth() - holder.getPaddingLeft() - holder.getPaddingRight()) / width,
                (holder.getHeight() - holder.getPaddingTop() - holder.getPaddingBottom()) / height);
        canvasWidth = Math.round(width * scale);
        canvasHeight = Math.round(height * scale);
        ViewGroup.LayoutParams params = binding.mainRel.getLayoutParams();
        params.width = canvasWidth;
        params.height = canvasHeight;
        binding.mainRel.setLayoutParams(params);

        // BACKGROUND is the downloaded file of the template's first layer, or a resource URI.
        String background = getIntent().getStringExtra("BACKGROUND");
        if (background != null && new File(background).exists()) {
            binding.backgroundImg.setImageBitmap(BitmapFactory.decodeFile(background));
        } else if (background != null) {
            binding.backgroundImg.setImageURI(Uri.parse(background));
        }

        // Positions are percentages of the canvas; width and height hold the right and bottom edges.
        List<Sticker_info> stickers = (List<Sticker_info>) getIntent().getSerializableExtra("STR_ARRAY");
        if (stickers != null) {
            for (Sticker_info info : stickers) {
                ImageView image = new ImageView(this);
                image.setImageBitmap(BitmapFactory.decodeFile(info.getSt_image()));
                // Example on a 720 px canvas: x 10 and width 60 give left 72 and a box of 432 − 72
                // = 360 px.
                addLayer(binding.txtStkrRelImg, image, info.getName(), percent(info.getSt_x_pos(), canvasWidth), percent(info.getSt_y_pos(), canvasHeight),
                        percent(info.getSt_width(), canvasWidth) - percent(info.getSt_x_pos(), canvasWidth),
                        percent(info.getSt_height(), canvasHeight) - percent(info.getSt_y_pos(), canvasHeight), info.getSt_rotation());
            }
        }
        List<TextSTRInfo> texts = (List<TextSTRInfo>) getIntent().getSerializableExtra("TXT_ARRAY");
        if (texts != null) {
            for (TextSTRInfo info : texts) {
                addTextLayer(info);
            }
        }
    }

    void addTextLayer(TextSTRInfo info) {
        // The box comes from percentages as for stickers; boxHeight only sets the font size, since
        // the view is added with a wrapping height.
        int left = percent(info.getTxt_x_pos(), canvasWidth);
        int top = percent(info.getTxt_y_pos(), canvasHeight);
        int boxWidth = percent(info.getTxt_width(), canvasWidth) - left;
        int boxHeight = percent(info.getTxt_height(), canvasHeight) - top;
        TextView text = new TextView(this);
        text.setIncludeFontPadding(false);
        text.setText(info.getText());
        // Only the string "1" turns caps on.
        text.setAllCaps("1".equals(info.getUppercase()));
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        text.setTextColor(Color.parseColor(info.getTxt_color()));
        text.setGravity("center".equals(info.getJustification()) ? Gravity.CENTER_HORIZONTAL
                : "right".equals(info.getJustification()) ? Gravity.RIGHT : Gravity.LEFT);
        // The font is looked up by family name in the app's .font folder, trying the three
        // extensions in order; if none exists the default typeface stays.
        File fonts = new StorageUtils(this).getPackageStorageDir("/.font/");
        for (String extension : new String[]{".ttf", ".TTF", ".otf"}) {
            File font = new File(fonts, info.getFont_family() + extension);
            if (font.exists()) {
                text.setTypeface(Typeface.createFromFile(font));
                break;
            }
        }
        if (info.getSdDistance() != -11111) {
            // The shadow offset is the distance along the angle, with y growing downward: angle 90
            // and distance 10 give (0, 10), a shadow straight below. The blur is at least 1
            // because a radius of 0 makes setShadowLayer remove the shadow. The alpha byte is
            // opacity × 2.55 rounded, replacing the colour's own alpha: 100 gives 255 and 50 gives
            // 128.
            double angle = Math.toRadians(info.getSdAngle());
            int color = Color.parseColor(info.getSdColor());
            text.setShadowLayer(Math.max(1, info.getSdBlur()), (float) (info.getSdDistance() * Math.cos(angle)),
                    (float) (info.getSdDistance() * Math.sin(angle)), (color & 0xFFFFFF) | (Math.round(info.getSdOpacity() * 2.55f) << 24));
        }
        // The text fills the box's height, and shrinks until its widest line fits the box's width.
        String[] lines = text.getText().toString().split("\n");
        // The copy carries the TextView's typeface, so measuring here matches what will be drawn
        // without changing the view's own paint.
        Paint paint = new Paint(text.getPaint());
        // Example: a 400×120 box with two lines starts at 60 px; if the widest line measures 500
        // px, the size becomes 60 × 400 / 500 = 48.
        float size = (float) boxHeight / lines.length;
        paint.setTextSize(size);
        float widest = 0;
        for (String line : lines) {
            // setAllCaps only changes what is displayed and getText keeps the original case, so
            // the upper-cased form is measured when caps are on.
            widest = Math.max(widest, paint.measureText(text.isAllCaps() ? line.toUpperCase() : line));
        }
        if (widest > boxWidth) {
            size = size * boxWidth / widest;
        }
        // Pixel units keep the size in canvas pixels instead of scaling it as sp.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        addLayer(binding.txtStkrRel, text, info.getName(), left, top, boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT, info.getTxt_rotation());
    }

    /** Puts a layer on the canvas: a tap selects it, a drag moves it. */
    void addLayer(ViewGroup parent, View layer, String name, int left, int top, int width, int height, String rotation) {
        // The position is held in margins; move and resize cast the params back to
        // RelativeLayout.LayoutParams, so layers must be added through this method.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        layer.setTag(name);
        if (rotation != null && !rotation.isEmpty()) {
            // Degrees, turned about the view's centre, the default pivot.
            layer.setRotation(Float.parseFloat(rotation));
        }
        if (layer instanceof ImageView) {
            ((ImageView) layer).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // This click listener is what performClick below triggers, so a tap without movement
        // selects the layer.
        layer.setOnClickListener(this::select);
        // Returning true consumes every event, so this listener alone decides between tap and
        // drag.
        layer.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved = true;
                    // Example: a previous raw x of 300 and a current one of 312 move the layer 12
                    // px right.
                    move(v, Math.round(event.getRawX() - lastX), Math.round(event.getRawY() - lastY));
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        v.performClick();
                    }
                    break;
            }
            // Updated after every event, ACTION_DOWN included, so the first move is measured from
            // the touch-down point.
            lastX = event.getRawX();
            lastY = event.getRawY();
            return true;
        });
        parent.addView(layer, params);
    }

    static int percent(String value, int of) {
        // Example: "12.5" of 720 gives round(90.0) = 90. A null or non-numeric value makes
        // parseFloat throw.
        return Math.round(Float.parseFloat(value) * of / 100f);
    }

    int step() {
        // Integer division, so a canvas narrower than 100 px still steps by 1.
        return Math.max(1, canvasWidth / 100);
    }

    /** Marks the layer and shows its tools (null: none selected). */
    void select(View layer) {
        // Clears the previous highlight; the padding goes back to 0, which is what every layer
        // made by addLayer starts with.
        if (selected != null) {
            selected.setBackground(null);
            selected.setPadding(0, 0, 0, 0);
        }
        selected = layer;
        // A layer is at most one of the two kinds here, and null makes both false, which hides
        // every layer tool.
        boolean image = layer instanceof ImageView, text = layer instanceof TextView;
        if (layer != null) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.parseColor("#1E88E5"));
            layer.setBackground(border);
            layer.setPadding(2, 2, 2, 2);
            // Passing null only closes both sheets; showSheet calls select only when opening a
            // sheet, so this does not recurse.
            showSheet(null);
        }
        binding.cgImage.setVisibility(image ? View.VISIBLE : View.GONE);
        binding.llEdit.setVisibility(image ? View.VISIBLE : View.GONE);
        binding.cg.setVisibility(text ? View.VISIBLE : View.GONE);
        binding.llTvEdit.setVisibility(text ? View.VISIBLE : View.GONE);
        // The size bar is hidden again on every new selection.
        binding.sb.setVisibility(View.GONE);
        if (image) {
            // Integer percentage of the canvas width: 240 of 720 shows "33%".
            binding.tvSizeText.setText(layer.getLayoutParams().width * 100 / canvasWidth + "%");
        }
    }

    void move(View layer, int dx, int dy) {
        if (layer == null) {
            return;
        }
        // Only the margins change; setLayoutParams makes the parent lay the layer out again.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layer.getLayoutParams();
        params.leftMargin += dx;
        params.topMargin += dy;
        layer.setLayoutParams(params);
    }

    /** Scales the layer about its centre: an image's box, a text's size and width. */
    void resize(View layer, float factor) {
        if (layer == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layer.getLayoutParams();
        // Example: width 300 at factor 1.1 becomes 330, and the left margin drops by 15 so the
        // centre stays put.
        int width = Math.round(params.width * factor);
        params.leftMargin -= (width - params.width) / 2;
        // Text layers keep their wrapping height untouched, so only their width and font size
        // scale and they grow downward from the same top.
        if (layer instanceof TextView) {
            TextView text = (TextView) layer;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * factor);
        } else {
            int height = Math.round(params.height * factor);
            params.topMargin -= (height - params.height) / 2;
            params.height = height;
            // The size label follows images only, in the same integer percent as select.
            binding.tvSizeText.setText(width * 100 / canvasWidth + "%");
        }
        params.width = width;
        layer.setLayoutParams(params);
    }

    void showSizeBar() {
        // The bar runs from 0 to half the canvas height in px, and its progress is the current
        // text size.
        binding.sb.setMax(canvasHeight / 2);
        binding.sb.setProgress(Math.round(((TextView) selected).getTextSize()));
        // The same button both shows and hides the bar.
        binding.sb.setVisibility(binding.sb.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void editText() {
        // Edits the selected text in place; the box width and font size stay as they are, and the
        // wrapping height adapts to the new text.
        TextView text = (TextView) selected;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_text_dialog);
        EditText editText = dialog.findViewById(R.id.auto_fit_edit_text);
        editText.setText(text.getText());
        dialog.findViewById(R.id.btnCancelDialog).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnAddTextSDialog).setOnClickListener(v -> {
            text.setText(editText.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    /** Shows one of the bottom sheets (or none), closing it when it is shown already. */
    void showSheet(View sheet) {
        // Worked out before both sheets are hidden, so tapping the button of an open sheet closes
        // it instead of reopening it.
        boolean open = sheet != null && sheet.getVisibility() != View.VISIBLE;
        binding.rlFrame.setVisibility(View.GONE);
        binding.rlBusiness.setVisibility(View.GONE);
        if (open) {
            if (sheet == binding.rlFrame) {
                // The frame list opens on the tab matching the current frame.
                showFrames(politicalFrame);
            }
            select(null);
            sheet.setVisibility(View.VISIBLE);
        }
    }

    void showFrames(boolean political) {
        // Both lists live in Constant and are read at the moment the tab is shown.
        List<UserFrame> frames = political ? Constant.politicalframelist_user : Constant.framelist_user;
        (political ? binding.tvPoliticalFrame : binding.tvBusinessFrame).setChecked(true);
        binding.textNotFrame.setVisibility(frames.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every call; each row loads its frame image with Glide and
        // applies that frame when tapped.
        binding.rvFrame.setAdapter(new Rows(frames.size(), R.layout.stickerlist_raw_item, (row, position) -> {
            Glide.with(this).load(frames.get(position).getImage_url()).into((ImageView) row.findViewById(R.id.iv_framlist_raw));
            row.findViewById(R.id.iv_lock).setVisibility(View.GONE);
            row.setOnClickListener(v -> setFrame(frames.get(position), political));
        }));
    }

    void setFrame(UserFrame frame, boolean political) {
        politicalFrame = political;
        // Glide loads asynchronously, so the frame appears once the image arrives.
        Glide.with(this).load(frame.getImage_url()).into(binding.ivFrame);
        showDetails();
    }

    /** The frame's business (or party, on a political frame) details, each shown while its box is ticked. */
    void showDetails() {
        // The political record is used only for a political frame when one exists; otherwise the
        // business record is used. With neither, every value is null and every detail is hidden.
        CompanyRecord record = politicalFrame && Constant.selectedPolitical != null ? Constant.selectedPolitical : Constant.selectedBusiness;
        boolean none = record == null;
        showDetail(binding.cbName, R.id.tv_namec, none ? null : record.getName());
        showDetail(binding.cbPhone, R.id.tv_mobile, none ? null : record.getContact());
        showDetail(binding.cbEmail, R.id.tv_email, none ? null : record.getEmail());
        showDetail(binding.cbWebsite, R.id.tv_web, none ? null : record.getWebsite());
        showDetail(binding.cbAdress, R.id.tv_location, none ? null : record.getAddress());
        ImageView logo = findViewById(R.id.iv_logo);
        String logoUrl = none ? null : record.getLogo_url();
        // The logo shows only when its box is ticked and there is a non-empty URL.
        boolean showLogo = binding.cbLogo.isChecked() && logoUrl != null && !logoUrl.isEmpty();
        logo.setVisibility(showLogo ? View.VISIBLE : View.GONE);
        if (showLogo) {
            Glide.with(this).load(logoUrl).into(logo);
        }
    }

    void showDetail(CheckBox box, int viewId, String value) {
        TextView view = findViewById(viewId);
        // The text is set even while hidden, so ticking a box later only has to change visibility.
        view.setText(value);
        view.setVisibility(box.isChecked() && value != null && !value.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The layers, topmost first: tap one to select it, or remove it. */
    void showLayers() {
        List<View> layers = new ArrayList<>();
        // Text layers come first, then image layers; within each group the last child added draws
        // on top, so walking backwards lists the topmost first.
        for (ViewGroup group : new ViewGroup[]{binding.txtStkrRel, binding.txtStkrRelImg}) {
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                layers.add(group.getChildAt(i));
            }
        }
        binding.rvViewOrder.setAdapter(new Rows(layers.size(), R.layout.list_item, (row, position) -> {
            View layer = layers.get(position);
            ((TextView) row.findViewById(R.id.tvText)).setText(layer instanceof TextView ? ((TextView) layer).getText() : String.valueOf(layer.getTag()));
            row.setOnClickListener(v -> {
                hideLayers();
                select(layer);
            });
            row.findViewById(R.id.ivRemove).setOnClickListener(v -> {
                // Deselecting first keeps selected from pointing at a view that is no longer on
                // the canvas.
                if (layer == selected) {
                    select(null);
                }
                ((ViewGroup) layer.getParent()).removeView(layer);
                // Rebuilds the list from the current children so the removed row disappears while
                // the panel stays open.
                showLayers();
            });
        }));
        binding.vllLayer.setVisibility(View.VISIBLE);
        binding.llLayer.setVisibility(View.VISIBLE);
    }

    void hideLayers() {
        binding.vllLayer.setVisibility(View.GONE);
        binding.llLayer.setVisibility(View.GONE);
    }

    void pick(String kind, int requestCode) {
        startActivityForResult(new Intent(this, PosterActivity.class).putExtra("PICK", kind), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a "result" extra are ignored.
        if (resultCode != RESULT_OK || data == null || data.getStringExtra("result") == null) {
            return;
        }
        String url = data.getStringExtra("result");
        if (requestCode == PICK_BACKGROUND) {
            Glide.with(this).load(url).into(binding.backgroundImg);
        } else if (requestCode == PICK_STICKER || requestCode == PICK_GRAPHIC) {
            ImageView image = new ImageView(this);
            Glide.with(this).load(url).into(image);
            // A new pick is a square a third of the canvas width, centred: on 720×900 the side is
            // 240 at left 240 and top 330.
            int side = canvasWidth / 3;
            addLayer(binding.txtStkrRelImg, image, requestCode == PICK_STICKER ? getString(R.string.sticker) : "Graphic",
                    (canvasWidth - side) / 2, (canvasHeight - side) / 2, side, side, "0");
            // Selecting the new layer shows its tools right away.
            select(image);
        }
    }

    /** Draws the canvas, frame and watermark included, at the template's size and opens the save screen. */
    void save() {
        // Deselecting first keeps the selection border and padding out of the saved image.
        select(null);
        int width = Math.round(Float.parseFloat(postItem.width.trim()));
        int height = Math.round(Float.parseFloat(postItem.height.trim()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scales the on-screen canvas up to template pixels: a 720 px canvas saved at 1080 px
        // draws at 1.5×.
        canvas.scale((float) width / binding.mainRel.getWidth(), (float) height / binding.mainRel.getHeight());
        binding.mainRel.draw(canvas);
        // The save screen reads the image from this static field.
        Constant.bitmap = bitmap;
        CompanyRecord business = Constant.selectedBusiness;
        // Both values fall back to "" when there is no business, or when the business has no plan
        // or id.
        Constant.is_def_premium = business != null && business.getPlan_type() != null ? business.getPlan_type() : "";
        Constant.def_company_id = business != null && business.getId() != null ? business.getId() : "";
        startActivity(new Intent(this, ActivitySaveCustomImage.class));
    }

    /** Pick mode: the categories of stickers, graphics or backgrounds, one page each. */
    void showPicker(String kind) {
        // Hides the editor's parts and stretches the sticker panel over the whole screen.
        binding.topHs.setVisibility(View.GONE);
        binding.bgFrameLayoutHolder.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);
        binding.llPosterBg.setVisibility(View.GONE);
        binding.ll.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.rlSticker.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.rlSticker.setVisibility(View.VISIBLE);
        binding.textSticker.setText(kind.equals("graphic") ? "Graphics" : kind.equals("background") ? "Backgrounds" : getString(R.string.sticker));
        binding.ivCancel.setOnClickListener(v -> finish());

        Api api = Base_Url.getClient().create(Api.class);
        // Any kind other than "graphic" or "background" falls back to the sticker categories.
        Call<Response_sticker_list> call = kind.equals("graphic") ? api.graphic_category_list()
                : kind.equals("background") ? api.ImageBG_category_list() : api.sticker_category_list();
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so it stays until onResponse or onFailure dismisses it.
        progressDialog.show();
        call.enqueue(new Callback<Response_sticker_list>() {
            @Override
            public void onResponse(@NonNull Call<Response_sticker_list> call, @NonNull Response<Response_sticker_list> response) {
                progressDialog.dismiss();
                // A missing body, records or data list shows a toast instead of pages.
                if (response.body() != null && response.body().getRecords() != null && response.body().getRecords().getData() != null) {
                    showPages(kind, response.body().getRecords().getData());
                } else {
                    Toast.makeText(PosterActivity.this, "Nothing to show", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Response_sticker_list> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // Prefixing "" gives Toast a string even when the message is null.
                Toast.makeText(PosterActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void showPages(String kind, List<model_sticker_list_data> categories) {
        // One page per category; the page's fragment type follows the same kind as the request.
        binding.vpStickers.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The category's image list is passed to the page as a JSON string.
                String images = new Gson().toJson(categories.get(position).getImages());
                return kind.equals("graphic") ? GraphicsFragment.newInstance(images)
                        : kind.equals("background") ? FragmentImageBackground.newInstance(images) : StickerFragment.newInstance(images);
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        // A tappable strip of category names; tapping one moves the pager to that category's page.
        binding.rvStickerCategory.setAdapter(new Rows(categories.size(), R.layout.list_item, (row, position) -> {
            row.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((TextView) row.findViewById(R.id.tvText)).setText(categories.get(position).getName());
            // The shared list_item layout carries a remove icon, which means nothing here.
            row.findViewById(R.id.ivRemove).setVisibility(View.GONE);
            row.setOnClickListener(v -> binding.vpStickers.setCurrentItem(position));
        }));
    }

    /** The rows of a small list: each inflated from one layout and filled by the binder. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Fills one inflated row for its position; the data it reads is captured by the lambda
         * passed in.
         */
        interface Binder {
            void bind(View row, int position);
        }

        /**
         * The count is fixed when the adapter is built, so a changed list needs a new adapter,
         * which is how every caller here refreshes.
         */
        final int count, layout;
        final Binder binder;

        Rows(int count, int layout, Binder binder) {
            this.count = count;
            this.layout = layout;
            this.binder = binder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            binder.bind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
