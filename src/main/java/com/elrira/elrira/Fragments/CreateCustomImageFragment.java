/*
 * A custom post starts here from a gallery image or a fresh camera photo. Either pick starts only
 * after the permission check passes. The static instance is set when the view is created, not when
 * the fragment is constructed. The camera's target path is kept in a field between launching the
 * capture and the returned result, and the chosen path is then stored in shared static fields
 * before the editor opens.
 */
package com.elrira.elrira.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.elrira.elrira.Activities.ActivityCreatePost;
import com.elrira.elrira.R;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.TakePermission;

import java.io.File;

/**
 * Start of a custom post: the user takes a picture from the gallery or the camera, and
 * ActivityCreatePost makes the post of it as it does of a template. The pick is started by the
 * host activity, which hands the result back through getInstance().onActivityResult
 * (Constance.checkFragment names this fragment).
 */
public class CreateCustomImageFragment extends Fragment {

    /**
     * Set in onCreateView rather than in a constructor, so getInstance returns null until a view
     * has been created, and after that the most recently created one.
     */
    public static CreateCustomImageFragment instance;
    /**
     * These request codes tell the two picks apart when the host forwards a result.
     */
    private static final int PICK_IMAGE_REQUEST = 121;
    private static final int CAMERA_REQUEST = 122;
    LinearLayout ll_galaryimage, ll_camera_pic;
    Context context;
    TakePermission takePermission;
    /**
     * Absolute path of the file handed to the camera. It is set just before the capture and
     * checked again when the result arrives.
     */
    String cameraPath = "";

    public static CreateCustomImageFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_custom_image, container, false);
        instance = this;
        context = getActivity();
        Constance.checkFragment = "CreateCustom";
        takePermission = new TakePermission(getActivity());
        ll_galaryimage = view.findViewById(R.id.ll_galaryimage);
        ll_camera_pic = view.findViewById(R.id.ll_camera_pic);

        ll_galaryimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick starts only when TakePermissionAS reports true; otherwise the tap does
                // nothing more here.
                if (takePermission.TakePermissionAS()) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK).setType("image/*");
                    getActivity().startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST);
                }
            }
        });

        ll_camera_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (takePermission.TakePermissionAS()) {
                    // The file name includes the current time in milliseconds, so each capture
                    // gets its own file in the app's external pictures folder.
                    File photo = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "custom_" + System.currentTimeMillis() + ".jpg");
                    cameraPath = photo.getAbsolutePath();
                    // The camera app writes through a FileProvider content URI, and the
                    // write-grant flag lets it write to that URI.
                    Uri photoUri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), photo);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getActivity().startActivityForResult(cameraIntent, CAMERA_REQUEST);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A gallery result is passed on as its content URI string, a camera result as the file
        // path. The camera branch runs only if the file was actually written.
        if (requestCode == PICK_IMAGE_REQUEST && data != null && data.getData() != null) {
            createPost(data.getData().toString());
        } else if (requestCode == CAMERA_REQUEST && new File(cameraPath).exists()) {
            createPost(cameraPath);
        }
    }

    /** The user's own picture is free: it has no caption, hashtags or paid type of a template. */
    private void createPost(String path) {
        // These static fields must be set before ActivityCreatePost starts. ComeFrom "image" and
        // activityName "custom" mark where the picture came from.
        Constance.ComeFrom = "image";
        Constance.FromSinglecatActivity = path;
        Constance.img_type = "";
        Constance.activityName = "custom";
        Constance.caption = "";
        Constance.hashtag_list = "";
        startActivity(new Intent(context, ActivityCreatePost.class));
    }
}
