/*
 * Turns a template record passed in the launching Intent into sticker and text layer lists for
 * PosterActivity, then starts that activity and finishes. onCreate decodes the Intent's JSON
 * extras into shared Constant fields, shows a preview, sets the watermark flag and the canvas
 * size, and then takes one of two paths. With no layer JSON it waits three seconds and opens the
 * editor with empty lists. Otherwise it calls posterProcess, which walks the layers array in order
 * through processJson. processJson treats layer 0 as the background, turns every later layer into
 * percentages of it, and queues image and font downloads as AsyncTasks.
 */
package com.example.custompic.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.custompic.R;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.example.custompic.items.BusinessItem;
import com.example.custompic.items.PostItem;
import com.elrira.elrira.ModelRetrofit.CompanyRecord;
import com.example.custompic.stickers.Sticker_info;
import com.example.custompic.stickers.text.TextSTRInfo;
import com.example.custompic.utils.Constant;
import com.example.custompic.utils.PrefManager;
import com.example.custompic.utils.StorageUtils;
import com.example.custompic.utils.Util;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-use loader that never shows an editor itself. It ends with finish() after launching
 * PosterActivity or after a JSON error. The fields below are overwritten layer by layer while
 * processJson runs, and they are read when the Intent is built.
 */
public class MainActivityCustom extends AppCompatActivity {
    private Activity activity;
    PrefManager prefManager;
    /**
     * Filled by processJson with one entry per image layer after the background, in layer order.
     * It is sent to PosterActivity as STR_ARRAY.
     */
    public List<Sticker_info> stickerInfoArrayList;
    /**
     * Filled with one entry per text layer, including layer 0 when that layer is text. It is sent
     * as TXT_ARRAY.
     */
    public List<TextSTRInfo> textInfoArrayList;
    JSONArray layers;
    /**
     * Holds the current layer's position: the raw x and y for layer 0, and percentages of the
     * background size for later layers.
     */
    public String realX;
    public String realY;
    /**
     * Holds the layer-0 JSON object. Once it is set, its width and height replace the ratio
     * numbers as the reference size for every later layer.
     */
    public JSONObject bgObj;
    /**
     * For layers after the first, these hold the right and bottom edges as percentages, not the
     * width and height; see the worked example in processJson.
     */
    public String calcWidth = "";
    public String calcHeight = "";
    /**
     * Copied from the PostItem's aspectRatio in posterProcess. processJson splits it on ':', so it
     * must look like "W:H" with numeric parts.
     */
    private String ratio;
    ImageView ivPreview;
    TextView tvHeadline;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent-apps
        // view while the switch in Constant is set.
        if (Constant.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_main_custom);
        activity = this;
        prefManager = new PrefManager(this);
        ivPreview = findViewById(R.id.ivPreview);
        tvHeadline = findViewById(R.id.tvHeadline);
        // The caption extra is skipped when it is absent, empty or the literal text "null".
        // Otherwise Gson parses it as a JSON string value and writes it to the shared
        // Constant.caption.
        if (getIntent().getStringExtra("caption")!=null && !getIntent().getStringExtra("caption").equals("null") && !getIntent().getStringExtra("caption").equals("")){
            Constant.caption = new Gson().fromJson(getIntent().getStringExtra("caption"), String.class);

        }
        // Same rule as caption: absent, empty or "null" leaves Constant.hashtag as it was.
        if (getIntent().getStringExtra("hashtag")!=null && !getIntent().getStringExtra("hashtag").equals("null") && !getIntent().getStringExtra("hashtag").equals("")){
            Constant.hashtag = new Gson().fromJson(getIntent().getStringExtra("hashtag"), String.class);

        }
        Log.e("caption_hash",""+Constant.caption);
        Log.e("caption_hash",""+Constant.hashtag);
        String defBusiness = getIntent().getStringExtra("defBusiness");
        String defPolitical = getIntent().getStringExtra("defPolitical");
        String mainEditableFile = getIntent().getStringExtra("mainDataFile");

        Gson g = new Gson();

        // Gson returns null for a null input string, so a missing defBusiness or defPolitical
        // leaves the matching Constant field null. mainDataFile is dereferenced right after and
        // must be present.
        Constant.selectedBusiness = g.fromJson(defBusiness, CompanyRecord.class);
        Constant.selectedPolitical = g.fromJson(defPolitical, CompanyRecord.class);
        Constant.mainEditableFile = g.fromJson(mainEditableFile, VideoHomeData.class);

        // The preview source falls back in order: image_url, then image2_url, then the bundled
        // white background resource. Null or empty values are skipped.
        if (Constant.mainEditableFile.getImage_url()!=null && !Constant.mainEditableFile.getImage_url().equals("")){
            Glide.with(activity).load(Constant.mainEditableFile.getImage_url()).into(ivPreview);
        }else if (Constant.mainEditableFile.getImage2_url()!=null && !Constant.mainEditableFile.getImage2_url().equals("")){
            Glide.with(activity).load(Constant.mainEditableFile.getImage2_url()).into(ivPreview);
        }else {
            Glide.with(activity).load(getURLForResource(R.drawable.whitebgimage)).into(ivPreview);
        }

        // Only a selected business whose plan type equals exactly "Premium" turns the watermark
        // off. No business, or any other plan, keeps it on.
        if (Constant.selectedBusiness!=null){
            if (Constant.selectedBusiness.getPlan_type().equals("Premium")){
                Constant.isWatermark = false;
            }else {
                Constant.isWatermark = true;
            }
        } else {
            Constant.isWatermark = true;
        }

        // Maps the record's ratio string to a canvas size. Any other ratio, such as "3:2", falls
        // back to 1080x1080 and "1:1". With no ratio, the field defaults declared below are kept,
        // and those are the same square values.
        if (Constant.mainEditableFile!=null && Constant.mainEditableFile.getRatio()!=null && !Constant.mainEditableFile.getRatio().equals("")){
            Log.e("ratio", "aspect_ration : " + Constant.mainEditableFile.getRatio());
            if (Constant.mainEditableFile.getRatio().equals("16:9")) {
                width = "1920";
                height = "1080";
                aspect_ratio ="16:9";
            } else if (Constant.mainEditableFile.getRatio().equals("9:16")) {
                width = "1080";
                height = "1920";
                aspect_ratio ="9:16";
            } else if (Constant.mainEditableFile.getRatio().equals("4:5")) {
                width = "1080";
                height = "1350 ";
                aspect_ratio ="4:5";
            } else {
                width = "1080";
                height = "1080";
                aspect_ratio ="1:1";
            }
        }

        // The PostItem carries the canvas size, ratio, layer JSON and zip name that posterProcess
        // and processJson read back through mPostItem.
        PostItem item = new PostItem(Constant.mainEditableFile.getId(),"1","custom editable",Constant.mainEditableFile.getThumb_image_url(), "English", false,false,false, width,height, aspect_ratio,null, Constant.mainEditableFile.getJson(),Constant.mainEditableFile.getZip(),0);

        // Placeholder business data with blank strings, a null and a false flag; PosterActivity
        // receives it unchanged.
        BusinessItem businessItem = new BusinessItem("","","","","","","",null, false);

        // With layer JSON, the template is rebuilt from its layers. Without it, the editor opens
        // on a plain white background with empty layer lists after a fixed three-second delay.
        if (Constant.mainEditableFile.getJson()!=null && !Constant.mainEditableFile.getJson().equals("")){
            tvHeadline.setText("Please Wait a Moment\nResources Downloading...");
            posterProcess(item, businessItem, 0);
        }else {
            background = getURLForResource(R.drawable.whitebgimage);
            tvHeadline.setText("Please Wait a Moment\nWe are Setting up...");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                // Both lists are created here so that they are non-null when cast to Serializable
                // for the Intent.
                stickerInfoArrayList = new ArrayList<>();
                textInfoArrayList = new ArrayList<>();

                Intent intent = new Intent(this, PosterActivity.class);
                intent.putExtra("INTENT_POST_ITEM", item);
                intent.putExtra("INTENT_BUSINESS_ITEM", businessItem);
                intent.putExtra("INTENT_POS", 0);
                intent.putExtra("INTENT_TYPE", item.type);
                intent.putExtra("SHOW_FRAME", show_frame);
                intent.putExtra("BACKGROUND", background);
                intent.putExtra("STR_ARRAY", (Serializable) stickerInfoArrayList);
                intent.putExtra("TXT_ARRAY", (Serializable) textInfoArrayList);
                startActivity(intent);
                finish();
            }, 3000);
        }
    }

    /** The host of the template files; the system property elrira.template_host points it elsewhere. */
    static final String TEMPLATE_HOST = System.getProperty("elrira.template_host", "http://templates.example/");

    /**
     * Builds an android.resource URI string from the package name and the numeric resource id.
     * Glide loads this form, and PosterActivity receives it as BACKGROUND.
     */
    private String getURLForResource(int resourceId) {
        return String.valueOf(Uri.parse("android.resource://" + getPackageName() + "/" + resourceId));
    }

    /**
     * Set to the expected PNG path of layer 0's image by processJson, or to the white resource URI
     * when there is no layer JSON. It stays empty until then.
     */
    String background = "";
    /**
     * Instance defaults used by onCreate; the ratio mapping overwrites them when the record has a
     * ratio.
     */
    String aspect_ratio = "1:1";
    String width ="1080";
    String height ="1080";
    /**
     * Not changed by this class; it is passed as SHOW_FRAME.
     */
    String show_frame ="Yes";

    /**
     * Parses the template JSON, which must have a top-level "layers" array, and hands each layer
     * with its index to processJson in array order. Any JSONException, from parsing or from a
     * missing key in a layer, closes the activity with a toast, and the editor launch queued after
     * the loop is never reached.
     */
    public void posterProcess(PostItem mPostItem, BusinessItem mBusinessItem, int position) {
        JSONObject jsonObject = null;
        // Must be set before the loop, because processJson reads ratio for the reference size
        // while bgObj is still null.
        ratio = mPostItem.aspectRatio;

        try {
            jsonObject = new JSONObject(mPostItem.json);
            layers = jsonObject.getJSONArray("layers");
            stickerInfoArrayList = new ArrayList<>();
            textInfoArrayList = new ArrayList<>();


            stickerInfoArrayList.clear();
            textInfoArrayList.clear();

            // Order matters: layer 0 sets bgObj and background, and every later layer's
            // percentages depend on them.
            for (int i = 0; i < layers.length(); i++) {

                JSONObject layer = layers.getJSONObject(i);
                processJson(i, layer, mPostItem.zipName);
            }

            // Opens the editor once the downloads queued above on the same serial executor have ended.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(this, PosterActivity.class);
                intent.putExtra("INTENT_POST_ITEM", mPostItem);
                intent.putExtra("INTENT_BUSINESS_ITEM", mBusinessItem);
                intent.putExtra("INTENT_POS", position);
                intent.putExtra("INTENT_TYPE", mPostItem.type);
                intent.putExtra("SHOW_FRAME", show_frame);
                intent.putExtra("BACKGROUND", background);
                intent.putExtra("STR_ARRAY", (Serializable) stickerInfoArrayList);
                intent.putExtra("TXT_ARRAY", (Serializable) textInfoArrayList);
                Log.e("sticker_data", "" + stickerInfoArrayList.size());
                Log.e("sticker_data", "" + textInfoArrayList.size());
                startActivity(intent);
                finish();

            }));
        } catch (JSONException e) {
            Log.e("NoData", "" + e.getMessage());
            e.printStackTrace();
            Toast.makeText(this, "This template can't be opened", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    /**
     * Converts one layer into editor units and updates the shared position and size fields that
     * the image and text branches then read. Every layer needs type, name, width, height, x and y.
     * A value that isn't numeric throws NumberFormatException, which the JSONException handler in
     * posterProcess does not catch.
     */
    private void processJson(int i, JSONObject layer, String zipName) throws JSONException {
        String type = layer.getString("type");
        String name = layer.getString("name");
        String width = layer.getString("width");
        String height = layer.getString("height");
        String x = layer.getString("x");
        String y = layer.getString("y");
        // Starts from the raw coordinates; only layers after the first overwrite them with
        // percentages.
        realX = x;
        realY = y;
        calcWidth = "";
        calcHeight = "";
        // Fallback reference size taken from the ratio; for example, "16:9" gives 16 and 9. It
        // applies only while bgObj is null, which is during layer 0.
        float previewWidth = Float.parseFloat(ratio.split(":")[0]);
        float previewHeight = Float.parseFloat(ratio.split(":")[1]);
        if (bgObj!=null){
            previewWidth = Float.parseFloat(bgObj.getString("width"));
            previewHeight = Float.parseFloat(bgObj.getString("height"));
        }
        // Layer 0 is the background. Its size stays raw, it becomes bgObj, and its image is queued
        // for download into the zip's hidden folder. The expected PNG path is stored in
        // background.
        if (i == 0) {
            calcWidth = width;
            calcHeight = height;
            bgObj = layer;
            // Every ".." is stripped from src, and the result is appended directly after the zip
            // name with no separator added.
            String url = "uploads/template/"+zipName + layer.getString("src").replace("..","");
            saveSticker(zipName,layer.getString("name"), TEMPLATE_HOST + url);
            background = new StorageUtils(this).getPackageStorageDir("/."+zipName + "/").getAbsolutePath()+"/"+layer.getString("name")+".png";
        } else {
            // positions and sizes as percentages of the background layer
            realX = String.valueOf((Float.parseFloat(x) * 100.0F) / Float.parseFloat(bgObj.getString("width")));
            realY = String.valueOf(Float.parseFloat(y) * 100.0F / Float.parseFloat(bgObj.getString("height")));


            // Example with a 1080x1080 background: x=108 and y=216 give realX 10 and realY 20.
            // Width 540 and height 270 then give calcWidth 50+10=60 and calcHeight 25+20=45, which
            // are the right and bottom edges in percent.
            calcWidth = String.valueOf(Float.parseFloat(width) * 100.0F / previewWidth + Float.parseFloat(realX));
            calcHeight = String.valueOf(Float.parseFloat(height) * 100.0F / previewHeight + Float.parseFloat(realY));

        }

        // type is matched by substring, so any value containing "image" or "text" selects a
        // branch. Other types add nothing to either list.
        if (type != null) {
            if (type.contains("image")) {
                // Every image layer, layer 0 included, queues a LoadLogo download unless name.png
                // already exists in the zip folder at the time of the call.
                String url = "uploads/template/"+zipName + layer.getString("src").replace("..","");
                saveSticker(zipName,layer.getString("name"), TEMPLATE_HOST + url);

                String ROTATION = "0";
                // The sticker points at the path the download will write to, so the file may not
                // exist yet when the entry is built.
                String imagePath = new StorageUtils(this).getPackageStorageDir("/."+zipName + "/").getAbsolutePath()+"/"+layer.getString("name")+".png";

                if (layer.has("rotation")) {
                    ROTATION = layer.getString("rotation");
                }


                // Layer 0 serves only as the background and does not become a sticker.
                if (i!=0){
                    Sticker_info stickerInfo = new Sticker_info();

                    stickerInfo.setName(name);
                    stickerInfo.setSticker_id(String.valueOf(i));
                    stickerInfo.setSt_image(imagePath);
                    stickerInfo.setSt_order(String.valueOf(i));
                    stickerInfo.setSt_height(calcHeight);
                    stickerInfo.setSt_width(calcWidth);
                    stickerInfo.setSt_x_pos(realX);
                    stickerInfo.setSt_y_pos(realY);
                    stickerInfo.setSt_rotation(ROTATION);
                    stickerInfoArrayList.add(stickerInfo);
                }


            } else if (type.contains("text")) {
                // color, font, text and size are required for text layers. A missing key throws
                // JSONException and aborts the whole template.
                String color = layer.getString("color");
                String font = layer.getString("font");
                String text_name = layer.getString("name");
                String text = layer.getString("text");
                String size = layer.getString("size");
                String TEXT_ROTATION = "0";
                // Layers without rotation get a size 15 larger and a y 5 lower, written back into
                // the layer object, and then realY and calcHeight are recomputed from those
                // values. Example with background height 1080, size 40, y 216 and height 50:
                // newSize is 55 and newY is 221. extraSize is |55-50| = 5, so realY is
                // (221-5)*100/1080 = 20 and calcHeight is 55*100/1080 + 20 ≈ 25.09. size and y
                // must be integer strings here.
                if (!layer.has("rotation")){
                    layer.put("size", Integer.parseInt(size)+15);
                    layer.put("y", Integer.parseInt(y)+5);
                    String newY = layer.getString("y");
                    String newSize = layer.getString("size");
                    String extraSize = String.valueOf(Float.parseFloat(newSize) - Float.parseFloat(height)).replace("-", "");
                    realY = String.valueOf((Float.parseFloat(newY) - Float.parseFloat(extraSize)) * 100.0F / previewHeight);
                    calcHeight = String.valueOf(Float.parseFloat(newSize) * 100.0F / previewHeight + Float.parseFloat(realY));
                }
                // Fonts are shared across templates in one .font folder. A download is queued only
                // when none of name.ttf, name.TTF or name.otf is present, which matches the three
                // names LoadFonts tries.
                String directory = new StorageUtils(this).getPackageStorageDir("/.font/").getAbsolutePath();
                File f = new File(directory+"/"+font+".ttf");
                Util.showLog("FILE: "+f.exists()+" FILE : "+f.getName());
                if (!f.exists() && !new File(directory+"/"+font+".TTF").exists() && !new File(directory+"/"+font+".otf").exists()){
                    new LoadFonts(zipName,directory,font).execute();
                }

                if (layer.has("rotation")){
                    TEXT_ROTATION = layer.getString("rotation");
                }

                String justification = "";
                if (layer.has("justification")){
                    justification = layer.getString("justification");
                }

                // uppercase becomes "1" only when the key exists and is true. getBoolean also
                // accepts the strings "true" and "false".
                String uppercase = "0";
                if (layer.has("uppercase")){
                    if (layer.getBoolean("uppercase")){
                        uppercase = "1";
                    }
                }

                // Outline defaults are no line, white and full opacity. Each frameFX key that is
                // present overrides only its own default.
                int lineSize = 0;
                String lineColor = "0xffffff";
                int lineOpacity = 100;
                if (layer.has("effects")) {
                    JSONObject effect = layer.getJSONObject("effects");

                    if (effect.has("frameFX")){
                        lineSize = effect.getJSONObject("frameFX").has("lineSize") ? effect.getJSONObject("frameFX").getInt("lineSize") : 0;
                        lineColor = effect.getJSONObject("frameFX").has("color") ? effect.getJSONObject("frameFX").getString("color") : "0xffffff";
                        lineOpacity = effect.getJSONObject("frameFX").has("alpha") ? effect.getJSONObject("frameFX").getInt("alpha") : 100;
                    }

                }else {
                    lineSize = 0;
                    lineColor = "0xffffff";
                    lineOpacity = 100;
                }


                // Shadow defaults apply when there are no effects or no dropShadow. Only blurX is
                // read for blur, and distance keeps -11111 unless the layer provides one.
                int shadowDstnc = -11111;
                String shadowColor = "0xffffff";
                int shadowOpacty = 100;
                int shadowAngle = 0;
                int shadowBlr = 0;

                if (layer.has("effects")) {
                    JSONObject effect = layer.getJSONObject("effects");

                    if (effect.has("dropShadow")){

                        if (effect.getJSONObject("dropShadow").has("distance")){
                            shadowDstnc = effect.getJSONObject("dropShadow").getInt("distance");
                        }
                        if (effect.getJSONObject("dropShadow").has("color")){
                            shadowColor = effect.getJSONObject("dropShadow").getString("color");
                        }
                        if (effect.getJSONObject("dropShadow").has("angle")){
                            shadowAngle = effect.getJSONObject("dropShadow").getInt("angle");
                        }
                        if (effect.getJSONObject("dropShadow").has("alpha")){
                            shadowOpacty = effect.getJSONObject("dropShadow").getInt("alpha");
                        }
                        if (effect.getJSONObject("dropShadow").has("blurX")){
                            shadowBlr = effect.getJSONObject("dropShadow").getInt("blurX");
                        }
                    }

                }else {
                    shadowDstnc = -11111;
                    shadowColor = "0xffffff";
                    shadowOpacty = 100;
                    shadowAngle = 0;
                    shadowBlr = 0;
                }

                TextSTRInfo textInfo =new TextSTRInfo();

                textInfo.setText_id(String.valueOf(i));
                textInfo.setName(name);
                textInfo.setText(text);
                textInfo.setTxt_height(calcHeight);
                textInfo.setTxt_width(calcWidth);
                textInfo.setTxt_x_pos(realX);
                textInfo.setJustification(justification);
                textInfo.setTxt_y_pos(realY);
                textInfo.setUppercase(uppercase);
                textInfo.setTxt_rotation(TEXT_ROTATION);
                // Colors arrive as "0x"-prefixed hex, so "0xff0000" becomes "#ff0000". Values
                // without the prefix pass through unchanged.
                textInfo.setTxt_color(color.replace("0x","#"));
                textInfo.setTxt_order(""+i);
                textInfo.setFont_family(font);

                textInfo.setLineSize(lineSize);
                textInfo.setLineColor(lineColor.replace("0x","#"));
                textInfo.setLineOpacity(lineOpacity);

                textInfo.setSdDistance(shadowDstnc);
                textInfo.setSdAngle(shadowAngle);
                textInfo.setSdBlur(shadowBlr);
                textInfo.setSdOpacity(shadowOpacty);
                textInfo.setSdColor(shadowColor.replace("0x","#"));

                // Text layers are added for every index, layer 0 included, unlike image layers.
                textInfoArrayList.add(textInfo);

            }
        }
    }
    /**
     * Returns the path of name.png in the zip's hidden package folder and queues a download only
     * if that file is missing at call time. The download runs asynchronously, so the returned path
     * may not exist yet. A file that is already present is reused without fetching it again.
     */
    private String saveSticker(String zipName, String name, String stickerUrl) {
        Log.e("url","stickerUrl : "+stickerUrl);
        String directory = new StorageUtils(this).getPackageStorageDir("/."+zipName + "/").getAbsolutePath();
        Log.e("url","directory : "+stickerUrl);
        File f = new File(directory+"/"+name+".png");
        Log.e("url","filePath : "+f.getAbsolutePath());
        if (!f.exists()){
            new LoadLogo(stickerUrl,directory,name).execute();
            return f.getAbsolutePath();
        }else {
            return f.getAbsolutePath();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, so a name such as "../x" is
     * rejected. The appended separator stops a sibling such as /data/abc from passing for
     * /data/ab. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The base host comes from preferences when DIGITAL_ENABLE is "1" and from TEMPLATE_HOST
     * otherwise. For example, zip z1, font Title and type .ttf give
     * <base>uploads/template/z1/fonts/Title.ttf.
     */
    private String getFontUrl(String zipName, String fontName, String fontType){
        if (prefManager.getString("DIGITAL_ENABLE").equals("1")){
            return prefManager.getString("DIGITAL_END_URL")+"uploads/template/"+zipName+"/fonts/"+fontName+fontType;
        }else {
            return TEMPLATE_HOST + "uploads/template/"+zipName+"/fonts/"+fontName+fontType;
        }
    }
    /**
     * Downloads one font in the background. It tries .ttf, .TTF and .otf in that order and stops
     * at the first that opens and copies without an IOException. It returns "0" on every path and
     * onPostExecute adds no work, so success shows only as a file in directory.
     */
    class LoadFonts extends AsyncTask<String, String, String> {
        private String message = "", verifyStatus = "0";

        private String zipName, directory, name;
        InputStream inputStream = null;
        public LoadFonts(String zipName, String directory, String name) {
            this.zipName = zipName;
            this.directory = directory;
            this.name = name;
        }

        @Override
        protected String doInBackground(String... f_url) {
            String link = getFontUrl(zipName, name, ".ttf");
            Util.showLog("URL: "+link);
            File dir = new File(directory);
            // The name comes from the layer JSON, so the target must resolve inside directory; if
            // it does not, the download is skipped.
            if (!isInsideDirectory(dir, new File(directory + "/" + name + ".ttf"))) {
                return "0";
            }
            // mkdirs runs only after the check, so a rejected name creates no folder.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                inputStream = new URL(link).openStream();
                FileOutputStream fos = new FileOutputStream(directory + "/" + name + ".ttf");
                byte[] buffer = new byte[1024];
                int read = 0;
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while ((read = inputStream.read(buffer)) > -1)
                    fos.write(buffer, 0, read);
                fos.close();
                inputStream.close();
                return "0";
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    inputStream = new URL(getFontUrl(zipName, name, ".TTF")).openStream();
                    FileOutputStream fos = new FileOutputStream(directory + "/" + name + ".TTF");
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = inputStream.read(buffer)) > -1)
                        fos.write(buffer, 0, read);
                    fos.close();
                    inputStream.close();
                    return "0";
                } catch (IOException e2) {
                    e2.printStackTrace();
                    try {
                        inputStream = new URL(getFontUrl(zipName, name, ".otf")).openStream();
                        FileOutputStream fos = new FileOutputStream(directory + "/" + name + ".otf");
                        byte[] buffer = new byte[1024];
                        int read = 0;
                        while ((read = inputStream.read(buffer)) > -1)
                            fos.write(buffer, 0, read);
                        fos.close();
                        inputStream.close();
                        return "0";
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            return "0";
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
        }
    }
    /**
     * Downloads one layer image. Decoding runs on the background thread, and the PNG is written in
     * onPostExecute on the main thread after the path check.
     */
    private class LoadLogo extends AsyncTask<String, String, String> {
        private String name, directory, url;
        Drawable d;
        Bitmap bmp;
        public LoadLogo(String stickerUrl, String directory, String name) {
            this.url = stickerUrl;
            this.directory = directory;
            this.name = name;
        }

        @Override
        protected String doInBackground(String... args) {
            Util.showLog("URL: "+url);
            bmp = null;
            try {
                // decodeStream returns null for data it cannot decode, and a failed connection
                // also leaves bmp null; both cases end in the early return in onPostExecute.
                bmp = BitmapFactory.decodeStream(new URL(url).openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            d = new BitmapDrawable(Resources.getSystem(), bmp);
            return "0";
        }

        @Override
        protected void onPostExecute(String s)   {
            super.onPostExecute(s);
            // A failed download leaves no empty file, which would stop the next open from fetching it.
            if (bmp == null) {
                return;
            }
            File dir = new File(directory);
            // Same containment check as for fonts, because the name also comes from the layer
            // JSON.
            if (!isInsideDirectory(dir, new File(directory + "/" + name + ".png"))) {
                return;
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                String filepath = directory+"/"+name+".png";
                FileOutputStream fos = new FileOutputStream(filepath);
                // Re-encodes whatever image format was downloaded as PNG at quality 100, so the
                // saved file matches the .png name that processJson points stickers at.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Util.showErrorLog(ex.getMessage(), ex);
            }
        }
    }
}
