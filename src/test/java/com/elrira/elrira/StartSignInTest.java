/*
 * Tests the splash screen, sign-in by OTP or by email and password, sign-up with a referral code
 * and the password reset, building each screen under Robolectric against the backend that
 * BackendRule provides. A test taps a button, reads the intent the screen started (waiting for the
 * backend's reply where the step goes through it), and builds the next screen from that intent, so
 * a flow runs screen by screen and extras carry over. Results are checked in the toasts shown, the
 * requests the backend recorded and the session stored in shared preferences.
 */
package com.elrira.elrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import com.elrira.elrira.Activities.ActivityForgetPassword;
import com.elrira.elrira.Activities.ActivityHome;
import com.elrira.elrira.Activities.ActivityOTP;
import com.elrira.elrira.Activities.ActivityResetOTP;
import com.elrira.elrira.Activities.ActivitySignIn;
import com.elrira.elrira.Activities.ActivitySignUp;
import com.elrira.elrira.Activities.ActivitySplashScreen;
import com.elrira.elrira.Utills.Constance;
import com.elrira.elrira.Utills.SharedPrefrenceConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

/** The start and the sign-in screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private final Context context = RuntimeEnvironment.getApplication();

    /** A screen that the sign-in starts must be declared in the manifest. */
    @Before
    public void checkDeclaredActivities() {
        // With activity checking on, starting an activity the manifest does not declare throws
        // instead of being recorded quietly.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Activities of earlier tests stay registered with AppCompat; a change of night mode would
     * recreate them after their looper is gone.
     */
    @Before
    public void forgetEarlierActivities() throws Exception {
        // The registry is a private static field, so it is opened by reflection; if AppCompat
        // renames it, getDeclaredField throws and every test that runs this cleanup fails in
        // setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /**
     * Returns the oldest started intent not yet read and removes it from the queue, or null if
     * there is none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent nextAfterReply(Activity activity) {
        // The one-slot array lets the lambda keep the intent it took; calling next() again would
        // return the following one, or null.
        Intent[] next = new Intent[1];
        BackendRule.idleUntil(() -> (next[0] = next(activity)) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen that a tap on the sign-in screen opens. */
    private static <T extends Activity> T openFromSignIn(int id, Class<T> screen) {
        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        signIn.findViewById(id).performClick();
        Intent intent = next(signIn);
        // The tap must have started exactly the expected screen, which is then built from that
        // same intent so its extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent splashOpens() {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // Three seconds of main-looper time let the splash's delayed step run, after which the
        // splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void splashOpensSignInOrHomeByTheStoredLogin() {
        // With no stored login the splash opens sign-in; once the flag is set it opens home and
        // marks Constance.isFromSplash.
        assertEquals(ActivitySignIn.class.getName(), splashOpens().getComponent().getClassName());

        SharedPrefrenceConfig.savebooleanPreferance(context, "checkLogin", true);
        assertEquals(ActivityHome.class.getName(), splashOpens().getComponent().getClassName());
        assertTrue(Constance.isFromSplash);
    }

    @Test
    public void splashAppliesTheStoredTheme() {
        // The stored theme string sets the night mode: dark gives MODE_NIGHT_YES, light gives
        // MODE_NIGHT_NO.
        SharedPrefrenceConfig.saveStringPreferance(context, Constance.is_dark_mode, "dark");
        splashOpens();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        SharedPrefrenceConfig.saveStringPreferance(context, Constance.is_dark_mode, "light");
        splashOpens();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void otpSignInStoresTheSessionAndOpensHome() {
        String token = backend.signedUp("Asha", "9876500001");
        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        type(signIn, R.id.et_contactno, "9876500001");
        signIn.findViewById(R.id.ll_signin_btn).performClick();
        // The sign-in screen moves to the OTP screen only after the backend replies, so the wait
        // is needed before the started intent can be read.
        Intent otpIntent = nextAfterReply(signIn);
        assertEquals(ActivityOTP.class.getName(), otpIntent.getComponent().getClassName());
        String otp = backend.server().data().otp("9876500001");
        // The code the backend holds for the number must appear in a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(otp));

        // The OTP screen is built from the intent sign-in started, so it gets the contact extra.
        ActivityOTP otpScreen = Robolectric.buildActivity(ActivityOTP.class, otpIntent).setup().get();
        type(otpScreen, R.id.et_otp, otp);
        otpScreen.findViewById(R.id.ll_submit_btn).performClick();
        assertEquals(ActivityHome.class.getName(), nextAfterReply(otpScreen).getComponent().getClassName());
        // A correct code stores the login flag, the token both as a plain string and inside the
        // stored api token object, and the user.
        assertTrue(SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false));
        assertEquals(token, SharedPrefrenceConfig.getPrefString(context, Constance.CToken, ""));
        assertEquals(token, new SharedPrefrenceConfig(context).getapitoken().getApi_token());
        assertEquals("Asha", new SharedPrefrenceConfig(context).getUser().getName());
    }

    @Test
    public void aWrongOtpOrAnEmptyFieldStays() {
        backend.signedUp("Asha", "9876500001");
        // Asking the backend for an SMS login directly gives it a code for the number without
        // going through the sign-in screen.
        backend.server().call("user/login_sms", "contact", "9876500001");
        String otp = backend.server().data().otp("9876500001");
        Intent intent = new Intent(context, ActivityOTP.class).putExtra("contact", "9876500001");
        ActivityOTP otpScreen = Robolectric.buildActivity(ActivityOTP.class, intent).setup().get();

        // An empty field is refused with a toast before anything else is checked.
        otpScreen.findViewById(R.id.ll_submit_btn).performClick();
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());

        // Picks a code sure to differ from the real one: if the real code is 1111 it types 2222,
        // otherwise 1111.
        type(otpScreen, R.id.et_otp, otp.equals("1111") ? "2222" : "1111");
        otpScreen.findViewById(R.id.ll_submit_btn).performClick();
        BackendRule.idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the user on the OTP screen: nothing is started, the screen stays
        // open and no login is stored.
        assertNull(next(otpScreen));
        assertFalse(otpScreen.isFinishing());
        assertFalse(SharedPrefrenceConfig.getPrefBoolean(context, "checkLogin", false));
    }

    @Test
    public void signUpSendsTheReferralCodeThenVerifiesTheNumber() {
        backend.signedUp("Asha", "9876500001");
        // The only user signed up so far supplies the referral code the new account sends.
        String code = backend.server().data().users.values().iterator().next().get("referral_code").getAsString();
        ActivitySignUp signUp = openFromSignIn(R.id.tv_signup, ActivitySignUp.class);
        type(signUp, R.id.et_username, "Ravi");
        type(signUp, R.id.et_contactno, "9876500002");
        type(signUp, R.id.et_state, "Gujarat");
        type(signUp, R.id.et_referal, code);
        signUp.findViewById(R.id.ll_signup_btn).performClick();

        Intent otpIntent = nextAfterReply(signUp);
        assertEquals(ActivityOTP.class.getName(), otpIntent.getComponent().getClassName());
        // The OTP screen receives the new number so it can verify it.
        assertEquals("9876500002", otpIntent.getStringExtra("contact"));
        assertEquals(code, backend.server().lastRequest("user/register").get("referral_code"));
    }

    @Test
    public void aResetPasswordSignsInByEmail() {
        String token = backend.signedUp("Asha", "9876500001");
        // A direct profile call gives the user an email, so the later sign-in by email has an
        // address to match.
        backend.server().call("user/profile", "api_token", token, "name", "Asha", "email", "asha@mail.example");
        ActivityForgetPassword forget = openFromSignIn(R.id.tv_forget_pass, ActivityForgetPassword.class);
        type(forget, R.id.et_fp_pn, "9876500001");
        forget.findViewById(R.id.ll_fp_send).performClick();
        Intent resetIntent = nextAfterReply(forget);

        ActivityResetOTP reset = Robolectric.buildActivity(ActivityResetOTP.class, resetIntent).setup().get();
        type(reset, R.id.et_rp_otp, backend.server().data().otp("9876500001"));
        type(reset, R.id.et_rp_newpass, "secret1");
        type(reset, R.id.et_rp_comfirmpass, "secret2");
        reset.findViewById(R.id.ll_rp_send).performClick();
        // Differing passwords are refused with a toast.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_rp_comfirmpass, "secret1");
        reset.findViewById(R.id.ll_rp_send).performClick();
        // The reset is complete once the screen finishes.
        BackendRule.idleUntil(reset::isFinishing);
        // The reset request must send its fields in the body, with no query string in the URL.
        assertNull("the reset went in the URL", backend.server().lastRequest("user/reset_password").query);

        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        type(signIn, R.id.et_email, "asha@mail.example");
        type(signIn, R.id.et_password, "secret1");
        // Signing in with the email and the new password must open home and store the same token
        // that sign-up returned.
        signIn.findViewById(R.id.ll_signin_next).performClick();
        assertEquals(ActivityHome.class.getName(), nextAfterReply(signIn).getComponent().getClassName());
        assertEquals(token, SharedPrefrenceConfig.getPrefString(context, Constance.CToken, ""));
    }
}
