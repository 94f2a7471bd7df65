/*
 * Pre-fills name and contact from stored preferences. On send it trims all three fields, rejects
 * the form if any one is empty, and posts the feedback with the API token behind a spinner dialog.
 * The server's message is shown whatever the result. On result "1" only the description is
 * cleared, so name and contact stay ready for another message.
 */
package com.elrira.elrira.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elrira.elrira.ModelRetrofit.UserRegister;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's feedback (user/feedback). Name and mobile number start from the profile; every
 * field must be filled.
 */
public class FeedbackFragment extends Fragment {
    View view;
    Context context;
    EditText et_f_name, et_f_contact, et_f_discription;
    LinearLayout ll_f_send;

    public FeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback, container, false);
        context = getContext();
        et_f_name = view.findViewById(R.id.et_f_name);
        et_f_contact = view.findViewById(R.id.et_f_contact);
        et_f_discription = view.findViewById(R.id.et_f_discription);
        ll_f_send = view.findViewById(R.id.ll_f_send);
        // A missing stored value leaves its field empty, and the send check then rejects it unless
        // the user types something in.
        et_f_name.setText(SharedPrefrenceConfig.getPrefString(context, Constance.username, ""));
        et_f_contact.setText(SharedPrefrenceConfig.getPrefString(context, Constance.usermobile, ""));

        ll_f_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
        return view;
    }

    private void sendFeedback() {
        // Because of trimming, text made only of spaces counts as empty.
        String name = et_f_name.getText().toString().trim();
        String contact = et_f_contact.getText().toString().trim();
        String description = et_f_discription.getText().toString().trim();
        if (name.isEmpty() || contact.isEmpty() || description.isEmpty()) {
            Toast.makeText(context, "Please fill all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        Api api = Base_Url.getClient().create(Api.class);
        // The token comes from the stored api-token record.
        String token = new SharedPrefrenceConfig(context).getapitoken().getApi_token();
        api.feedback(token, name, contact, description).enqueue(new Callback<UserRegister>() {
            @Override
            public void onResponse(Call<UserRegister> call, Response<UserRegister> response) {
                dialog.dismiss();
                // A null body (for example a non-2xx reply) closes the dialog without any message.
                if (response.body() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if ("1".equals(response.body().getResult())) {
                        et_f_discription.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRegister> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
