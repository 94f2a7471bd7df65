/*
 * Shows a two-column grid of languages fetched from the server, pre-marks those whose ids appear
 * in the comma-separated "user_languages" preference, and on the next button uploads the adapter's
 * current selection. onCreate wires the views and listeners, then calls getLanguageList, whose
 * callback creates adapterLanguageList. The next handler returns early until that adapter exists,
 * so uploading depends on the load finishing first. The selection is saved twice: as a JSON array
 * under "selected_language" before the request, and, after a successful response, as the server's
 * record string under "user_languages", which the next load reads back.
 */
package com.elrira.elrira.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrira.elrira.Adapters.AdapterLanguageList;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.ModelRetrofit.Response_language_list;
import com.elrira.elrira.ModelRetrofit.model_language_list;
import com.elrira.elrira.ModelRetrofit.model_language_list_data;
import com.elrira.elrira.R;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageListActivity extends AppCompatActivity {
    ImageView ivBack;
    LinearLayout ll_next;
    RecyclerView rv_list;
    GridLayoutManager lm;
    model_language_list model;
    /**
     * Server languages: cleared at the start of each load, refilled only on a non-empty result,
     * and handed to the adapter as the same list object.
     */
    ArrayList<model_language_list_data> arrayList = new ArrayList<>();
    Context context;
    AdapterLanguageList adapterLanguageList;
    SharedPrefrenceConfig sharedPrefrenceConfig;
    /**
     * Scratch lists rebuilt on every next-button press from the adapter's selection.
     */
    ArrayList<model_language_list_data> selected = new ArrayList<>();
    ArrayList<String> id_list = new ArrayList<>();
    Gson gson;
    /**
     * Holds the JSON form of id_list first, then the comma-separated form sent to the server.
     */
    String idList = "";
    /**
     * Eleven hex color strings passed to AdapterLanguageList along with the list.
     */
    String[] color_2 = {"#FF5733", "#3DC100", "#00AFC1", "#007DC1", "#234EC1", "#7919C1", "#B919C1", "#C11995", "#C1194C", "#C63838", "#838383"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while
        // Constance.isScreenShortOff is set; it is applied before the content view is set.
        if (Constance.isScreenShortOff) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_language_list);
        context = LanguageListActivity.this;
        ivBack = findViewById(R.id.ivBack);
        ll_next = findViewById(R.id.ll_next);
        rv_list = findViewById(R.id.rv_list);
        sharedPrefrenceConfig = new SharedPrefrenceConfig(context);
        ivBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }
        );

        // Two items per grid row.
        lm = new GridLayoutManager(context, 2);
        rv_list.setLayoutManager(lm);

        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may not have loaded yet
                if (adapterLanguageList == null) {
                    return;
                }
                // Clearing first keeps repeated presses from appending duplicate ids.
                selected.clear();
                id_list.clear();
                selected.addAll(adapterLanguageList.getSelectedLang());
                for (int i = 0; i < selected.size(); i++) {
                    id_list.add(selected.get(i).getId());
                }

                gson = new Gson();
                // For selected ids 3 and 7 this gives ["3","7"], which is stored as-is under
                // "selected_language".
                idList = gson.toJson(id_list);
                SharedPrefrenceConfig.saveStringPreferance(context, "selected_language", idList);
                Log.e("tag", "id list array : " + idList);
                // Turn the JSON array into a plain comma-separated id list
                idList = idList.replace("[", "");
                idList = idList.replace("]", "");
                idList = idList.replace("\"", "");
                Log.e("tag", "id list : " + idList);

                // Continuing the example, ["3","7"] has become 3,7. An empty selection turns "[]"
                // into an empty string, and the request is still attempted with it.
                user_languages(idList);
            }
        });

        getLanguageList();
    }

    /**
     * Uploads comma-separated language ids with the stored api token. On result "1" it saves the
     * record's user_languages string. Any other result shows the server message in a dialog. The
     * spinner is dismissed on every path, including repeated dismiss calls on the same branch.
     */
    public void user_languages(String language_id) {

        final ProgressDialog pdLoading = new ProgressDialog(context);
        pdLoading.setMessage("Uploading data...");
        pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pdLoading.show();
        Api api_interface = Base_Url.getClient().create(Api.class);
        String apitoken = sharedPrefrenceConfig.getapitoken().getApi_token();
        // With no token no request is sent; only the spinner is closed.
        if (apitoken != null && !apitoken.equals("")) {
            Call<ResponseLogin> call = api_interface.user_languages(apitoken, language_id);

            call.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                    if (response != null) {
                        if (response.body() != null) {
                            ResponseLogin res = response.body();
                            // The server signals success with the string "1"; a null result falls
                            // into the error dialog.
                            if (res.getResult() != null && res.getResult().equals("1")) {
                                SharedPrefrenceConfig.saveStringPreferance(context, "user_languages", response.body().getRecord().getUser_languages());
                                pdLoading.dismiss();
                            } else {
                                pdLoading.dismiss();
                                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(response.body().getMessage())
                                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, final int id) {
                                                dialog.cancel();
                                            }
                                        });
                                final AlertDialog dialog = builder.create();

                                builder.create();

                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                    @Override
                                    public void onShow(DialogInterface arg0) {
                                        // Button colors are set in onShow because the dialog's
                                        // buttons exist only once it has been shown.
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorTheame_text));
                                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorTheame_text));
                                    }
                                });
                                // Showing a dialog for an activity that is finishing or already
                                // destroyed would fail, so the message is dropped in that case.
                                if (!isFinishing() && !isDestroyed()) {
                                    dialog.show();
                                }
                            }
                            pdLoading.dismiss();
                        }
                        pdLoading.dismiss();
                    }
                    // Reached on every response, so the spinner also closes when the body is null.
                    pdLoading.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                    // Network or parsing failures are only logged; the user sees no message and
                    // nothing is saved.
                    pdLoading.dismiss();
                    Log.e("response", "error updatelanguage : " + t.getMessage());
                }
            });
        } else {
            pdLoading.dismiss();
        }
    }

    /**
     * Fetches all languages, marks the ones stored in "user_languages" as selected, and installs a
     * new adapter. Until this succeeds, the next button does nothing.
     */
    private void getLanguageList() {
        arrayList.clear();
        String apiToken = sharedPrefrenceConfig.getapitoken().getApi_token();
        // Logs only whether a token exists, never its value.
        Log.d("token", "token : " + (apiToken != null && !apiToken.equals("") ? "available" : "missing"));
        final ProgressDialog pdLoading = new ProgressDialog(context);
        pdLoading.setMessage("Loading");
        pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pdLoading.show();
        Api api_interface = Base_Url.getClient().create(Api.class);
        // Unlike user_languages, the request is sent even when the token is null or empty.
        Call<Response_language_list> call = api_interface.language_list(apiToken);
        call.enqueue(new Callback<Response_language_list>() {
            @Override
            public void onResponse(Call<Response_language_list> call, Response<Response_language_list> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getResult() != null) {
                            // Only result "1" with a non-empty data list builds the grid. Any
                            // other reply just closes the spinner and leaves the grid empty.
                            if (response.body().getResult().equals("1")) {
                                model = response.body().getRecords();
                                if (response.body().getRecords().getData() != null) {
                                    if (response.body().getRecords().getData().size() > 0) {

                                        arrayList.clear();
                                        arrayList.addAll(response.body().getRecords().getData());

                                        ArrayList<String> ids = new ArrayList<>();

                                        gson = new Gson();
                                        new TypeToken<ArrayList<String>>() {
                                        }.getType();

                                        // Saved language ids are stored comma-separated
                                        String[] id_array = SharedPrefrenceConfig.getPrefString(context, "user_languages", "").split(",");
                                        // split never returns null. A preference of "3,7" gives
                                        // {"3","7"}, while an empty preference gives {""}, so ids
                                        // receives one empty entry that matches only a language
                                        // whose id is empty.
                                        if (id_array != null) {
                                            if (id_array.length > 0) {
                                                ids.clear();
                                                for (int i = 0; i < id_array.length; i++) {
                                                    ids.add(id_array[i]);
                                                }
                                            }
                                        }

                                        // Pre-select the languages the user already chose
                                        if (ids.size() > 0) {

                                            // Each language is compared against every saved id. A
                                            // match sets its selected flag, which the adapter then
                                            // reports back through getSelectedLang.
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                for (int j = 0; j < ids.size(); j++) {

                                                    if (arrayList.get(i).getId().equals(ids.get(j))) {
                                                        arrayList.get(i).setSelected(true);
                                                    }
                                                }
                                            }
                                        }

                                        // A fresh adapter is built on each successful load,
                                        // replacing any earlier one.
                                        adapterLanguageList = new AdapterLanguageList(context, arrayList, color_2);
                                        rv_list.setAdapter(adapterLanguageList);

                                        pdLoading.dismiss();
                                    }
                                    pdLoading.dismiss();
                                }

                            }
                            pdLoading.dismiss();
                        }
                    }
                    pdLoading.dismiss();
                }
                pdLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Response_language_list> call, Throwable t) {
                // On failure the spinner closes with no message, and the grid stays empty.
                pdLoading.dismiss();
            }
        });

    }

}
