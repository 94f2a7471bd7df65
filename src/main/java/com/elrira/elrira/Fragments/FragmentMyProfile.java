/*
 * Fills the form from the stored user record when the view is created, lets the user pick a new
 * photo, and sends the edits. imagePath links the pick to the update. It is set after a pick
 * resolves to a file path, read to choose between the two requests, and cleared on success, so the
 * next update without a new pick sends the form without an image.
 */
package com.elrira.elrira.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.ModelRetrofit.RecordRegister;
import com.elrira.elrira.ModelRetrofit.UserRegister;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.PathUtills;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the user's name, email, city and photo (user/profile). The photo is picked through
 * ActivityHome, which hands the result back here while Constance.checkFragment is "My_Profile".
 */
public class FragmentMyProfile extends Fragment {
    /**
     * This request code marks the photo pick when the host forwards the result.
     */
    private static final int PICK_IMAGE_REQUEST = 101;
    public static FragmentMyProfile instance;
    View view;
    Context context;
    SharedPrefrenceConfig sharedprefconfig;
    ImageView iv_profile_person_myprofile, iv_cp_pic;
    EditText et_username_myprofile, et_email_myprofile, et_city_myprofile;
    LinearLayout ll_update_btn;
    /**
     * Local path of a newly picked photo. Null means no new photo, which selects the request
     * without an image.
     */
    String imagePath;

    /**
     * The constructor records itself, so instance is the last fragment constructed. getInstance
     * creates one only when none exists, and that one has no view until it is attached.
     */
    public FragmentMyProfile() {
        instance = this;
    }

    public static synchronized FragmentMyProfile getInstance() {
        if (instance == null) {
            instance = new FragmentMyProfile();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myprofile, container, false);
        context = getContext();
        sharedprefconfig = new SharedPrefrenceConfig(context);
        iv_profile_person_myprofile = view.findViewById(R.id.iv_profile_person_myprofile);
        iv_cp_pic = view.findViewById(R.id.iv_cp_pic);
        et_username_myprofile = view.findViewById(R.id.et_username_myprofile);
        et_email_myprofile = view.findViewById(R.id.et_email_myprofile);
        et_city_myprofile = view.findViewById(R.id.et_city_myprofile);
        ll_update_btn = view.findViewById(R.id.ll_update_btn);
        // Only the toolbar title is changed here; the other toolbar and navigation views keep
        // their current state.
        ActivityHome.getInstance().tv_titletoolbar.setText("My Profile");

        // City is not filled in from the stored user, so it always starts empty.
        RecordRegister user = sharedprefconfig.getUser();
        et_username_myprofile.setText(user.getName());
        et_email_myprofile.setText(user.getEmail());
        // Glide shows the placeholder while loading and the same placeholder if loading fails.
        Glide.with(context).load(user.getImage_url()).placeholder(R.drawable.userholder)
                .error(R.drawable.userholder).into(iv_profile_person_myprofile);

        iv_cp_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the launch so the host knows to forward the result to this fragment.
                Constance.checkFragment = "My_Profile";
                Intent galleryIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
                getActivity().startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST);
            }
        });
        ll_update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // PathUtills turns the content URI into a file path. When it returns null, the pick is
            // dropped and both the shown photo and imagePath stay as they were.
            imagePath = PathUtills.getPath(context, data.getData());
            if (imagePath != null) {
                Glide.with(context).load(new File(imagePath)).into(iv_profile_person_myprofile);
            }
        }
    }

    /**
     * With a new photo the multipart form sends name, email, city and the image; without one the
     * plain form sends name and email. On success the profile is read again, which stores the
     * user as the server now has it.
     */
    private void updateProfile() {
        String name = et_username_myprofile.getText().toString().trim();
        String email = et_email_myprofile.getText().toString().trim();
        String city = et_city_myprofile.getText().toString().trim();
        // Only name and email are required; city may be empty.
        if (name.isEmpty() || email.isEmpty()) {
            Toast.makeText(context, "Please enter your name and email", Toast.LENGTH_SHORT).show();
            return;
        }
        String token = sharedprefconfig.getapitoken().getApi_token();
        Api api = Base_Url.getClient().create(Api.class);
        Call<UserRegister> call;
        // With a photo, every value including the token is sent as a text/plain part next to the
        // image part. The request without a photo takes plain strings and sends no city.
        if (imagePath != null) {
            File file = new File(imagePath);
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            call = api.updateProfile(text(token), text(name), text(email), image, text(city));
        } else {
            call = api.updateProfilewithoutlogo(token, name, email);
        }
        // The dialog appears only after the checks pass and the call has been built.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        call.enqueue(new Callback<UserRegister>() {
            @Override
            public void onResponse(Call<UserRegister> call, Response<UserRegister> response) {
                dialog.dismiss();
                // A null body closes the dialog without any message.
                if (response.body() == null) {
                    return;
                }
                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.body().getResult())) {
                    // Clearing the path makes the next update use the request without an image
                    // unless another photo is picked.
                    imagePath = null;
                    // Reloading through the host stores the user as the server now has it.
                    ActivityHome.getInstance().getprofiledetails();
                }
            }

            @Override
            public void onFailure(Call<UserRegister> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps a string as a text/plain request body for the multipart call.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
