/*
 * Lists caption texts, each with share and copy actions that are open only when
 * Constance.isPremium is true. Non-premium users instead get a non-cancelable popup whose titles
 * and details come from Constance.model_setting_popup. Opening the popup also fires an
 * asynchronous request that stores the contact phone number and email in Constance. The popup's
 * call button dials whatever Constance.mobileNo holds at the moment it is tapped, so the fetched
 * number is used only if the request has completed by then. Its buy button and main area both open
 * PremiumActivity with the default business id.
 */
package com.elrira.elrira.Adapters;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Activities.PremiumActivity;
import com.elrira.elrira.ModelRetrofit.Response_PaymntPlan;
import com.elrira.elrira.ModelRetrofit.VideoHomeData;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaptionListAdapter extends RecyclerView.Adapter<CaptionListAdapter.ViewHolder> {

    Context context;
    ArrayList<VideoHomeData> modelHomeChildList;
    View view;
    private int mCheckIndex = 0;

    public CaptionListAdapter(Context context, ArrayList<VideoHomeData> modelHomeChildList) {
        this.context = context;
        this.modelHomeChildList = modelHomeChildList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_caption_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The caption text set here is what the share and copy actions later read back from the
        // TextView.
        holder.tv_caption.setText(modelHomeChildList.get(position).getCaption());

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constance.isPremium) {
                    // Reading from the TextView keeps the shared text the same as what the row
                    // shows.
                    String shareBody = holder.tv_caption.getText().toString();
                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_SEND);
                    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    myIntent.setType("text/plain");
                    // A null title lets the system chooser use its default heading.
                    Intent shareIntent = Intent.createChooser(myIntent, null);
                    context.startActivity(shareIntent);
                } else {
                    buyPreminumPopup();
                }

            }
        });

        holder.ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constance.isPremium) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The first argument is the clip's label and the second is the caption text
                    // actually placed on the clipboard.
                    ClipData clip = ClipData.newPlainText("Caption Copied  : )", holder.tv_caption.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Caption Copied  : )", Toast.LENGTH_SHORT).show();
                } else {
                    buyPreminumPopup();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return modelHomeChildList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_caption;
        LinearLayout ll_share, ll_copy;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_caption = itemView.findViewById(R.id.tv_caption);
            ll_share = itemView.findViewById(R.id.ll_share);
            ll_copy = itemView.findViewById(R.id.ll_copy);
        }
    }


    /**
     * Builds and shows the premium offer dialog, then wires its close, buy, main-area and call
     * actions.
     */
    private void buyPreminumPopup() {
        // Starts the contact fetch first, and its result arrives later on a callback while the
        // dialog is already showing.
        getContactUs();
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_premium_plan);
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // close icon or one of the actions below.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView iv_crown = dialog.findViewById(R.id.iv_crown);

        TextView tvTitleOne = dialog.findViewById(R.id.tvTitleOne);
        TextView tvTitleTwo = dialog.findViewById(R.id.tvTitleTwo);
        TextView tvTitleThree = dialog.findViewById(R.id.tvTitleThree);
        TextView tvDetailsOne = dialog.findViewById(R.id.tvDetailsOne);
        TextView tvDetailsTwo = dialog.findViewById(R.id.tvDetailsTwo);
        TextView tvDetailsThree = dialog.findViewById(R.id.tvDetailsThree);
        TextView tvDetailsFour = dialog.findViewById(R.id.tvDetailsFour);

        CardView btn_buy = dialog.findViewById(R.id.btn_buy);
        CardView btn_call = dialog.findViewById(R.id.btn_call);
        LinearLayout llMain = dialog.findViewById(R.id.llMain);

        // The shake animation plays once on the crown icon when the dialog opens.
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
        iv_crown.startAnimation(myAnim);

        // When no popup settings are loaded, the text views keep whatever text the layout defines,
        // and when settings exist each null field is cleared to an empty string.
        if (Constance.model_setting_popup != null) {

            if (Constance.model_setting_popup.getTitle_1() != null)
                tvTitleOne.setText(Constance.model_setting_popup.getTitle_1());
            else
                tvTitleOne.setText("");

            if (Constance.model_setting_popup.getTitle_2() != null)
                tvTitleTwo.setText(Constance.model_setting_popup.getTitle_2());
            else
                tvTitleTwo.setText("");

            if (Constance.model_setting_popup.getTitle_3() != null)
                tvTitleThree.setText(Constance.model_setting_popup.getTitle_3());
            else
                tvTitleThree.setText("");

            if (Constance.model_setting_popup.getDetail_1() != null)
                tvDetailsOne.setText(Constance.model_setting_popup.getDetail_1());
            else
                tvDetailsOne.setText("");

            if (Constance.model_setting_popup.getDetail_2() != null)
                tvDetailsTwo.setText(Constance.model_setting_popup.getDetail_2());
            else
                tvDetailsTwo.setText("");

            if (Constance.model_setting_popup.getDetail_3() != null)
                tvDetailsThree.setText(Constance.model_setting_popup.getDetail_3());
            else
                tvDetailsThree.setText("");

            if (Constance.model_setting_popup.getDetail_4() != null)
                tvDetailsFour.setText(Constance.model_setting_popup.getDetail_4());
            else
                tvDetailsFour.setText("");

        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The main area and the buy button do the same thing, dismissing the dialog before
        // PremiumActivity starts with the default business id.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PremiumActivity.class);
                intent.putExtra("id", Constance.default_business.getId());
                Log.e("id", "" + Constance.default_business.getId());
                dialog.dismiss();
                context.startActivity(intent);
            }
        });

        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PremiumActivity.class);
                intent.putExtra("id", Constance.default_business.getId());
                Log.e("id", "" + Constance.default_business.getId());
                dialog.dismiss();
                context.startActivity(intent);
            }
        });

        btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                intent.setData(Uri.parse("tel:" + Constance.mobileNo));
                dialog.dismiss();
                context.startActivity(intent);
            }
        });
    }


    /**
     * Fetches contact details with the saved API token and stores the first record's contact and
     * email in Constance.
     */
    private void getContactUs() {
        SharedPrefrenceConfig sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        String api_token = sharedPrefrenceConfig.getapitoken().getApi_token();
        final Api api = Base_Url.getClient().create(Api.class);
        Call<Response_PaymntPlan> call = api.getcontactus(api_token);
        call.enqueue(new Callback<Response_PaymntPlan>() {
            @Override
            public void onResponse(Call<Response_PaymntPlan> call, Response<Response_PaymntPlan> response) {
                // Every step of the response chain is checked and the list must be non-empty, and
                // only its first entry is read.
                if (response != null && response.body() != null && response.body().getRecords() != null && response.body().getRecords().getData() != null && response.body().getRecords().getData().size() > 0) {
                    // Each field is copied only when non-null, so a missing value leaves the
                    // previous one in Constance.
                    if (response.body().getRecords().getData().get(0).getContact() != null)
                        Constance.mobileNo = response.body().getRecords().getData().get(0).getContact();
                    if (response.body().getRecords().getData().get(0).getEmail() != null)
                        Constance.emailId = response.body().getRecords().getData().get(0).getEmail();

                }
            }

            // Failures are ignored, leaving Constance.mobileNo and emailId at their earlier
            // values.
            @Override
            public void onFailure(Call<Response_PaymntPlan> call, Throwable t) {

            }
        });
    }


}
