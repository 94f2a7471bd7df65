/*
 * Tests SharedPrefrenceConfig against the backend rule. A token saved as a plain preference is
 * read back through getapitoken and sent to the profile endpoint, the returned record is saved
 * with saveUser, and a fresh config instance then returns both the user and the token. A second
 * test checks the defaults when nothing is stored, and shows that logout clears the sign-in keys
 * while clear removes everything.
 */
package com.elrira.elrira.Utills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.elrira.elrira.BackendRule;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.Retrofit.Api;
import com.elrira.elrira.Retrofit.Base_Url;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefrenceConfigTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsTheSignedInUserAndSendsItsToken() {
        // signedUp registers a user on the backend and returns its api token.
        String token = backend.signedUp("Asha", "9876543210");
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, token);
        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);

        // As the home screen refreshes the profile: the token from getapitoken, the record saved.
        SharedPrefrenceConfig config = new SharedPrefrenceConfig(context);
        AtomicReference<ResponseLogin> reply = new AtomicReference<>();
        // Retrofit delivers the reply asynchronously, so the callback stores it in an
        // AtomicReference that idleUntil polls.
        Base_Url.getClient().create(Api.class).getProfileDetails(config.getapitoken().getApi_token())
                .enqueue(new Callback<ResponseLogin>() {
                    @Override
                    public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                        config.saveUser(response.body().getRecord());
                        reply.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResponseLogin> call, Throwable t) {
                        // A network failure fails the test instead of leaving idleUntil waiting.
                        throw new AssertionError(t);
                    }
                });
        BackendRule.idleUntil(() -> reply.get() != null);

        // A new instance still sees the user, so saveUser persisted it in the preferences.
        SharedPrefrenceConfig later = new SharedPrefrenceConfig(context);
        assertEquals("Asha", later.getUser().getName());
        assertEquals("9876543210", later.getUser().getContact());
        assertEquals(token, later.getdata().getApi_token());
        assertEquals("Asha", later.getdata().getRecord().getName());
    }

    @Test
    public void signingOutLeavesAnEmptyTokenAndUserNeverNull() {
        SharedPrefrenceConfig config = new SharedPrefrenceConfig(context);
        // With no stored token the getter gives an empty string, and getUser gives an object whose
        // name is null rather than a null user.
        assertEquals("", config.getapitoken().getApi_token());
        assertNull(config.getUser().getName());

        SharedPrefrenceConfig.saveStringPreferance(context, Constance.CToken, "abc");
        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.is_dark_mode, "dark");
        config.logout();
        assertEquals("", config.getapitoken().getApi_token());
        assertFalse(SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false));
        // logout keeps other preferences such as the dark-mode choice; only clear removes them.
        assertEquals("dark", SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode, ""));

        config.clear();
        assertEquals("", SharedPrefrenceConfig.getPrefString(context, Constance.is_dark_mode, ""));
    }
}
