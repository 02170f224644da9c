/*
 * Robolectric tests of the sign-up screen with no server answering: the order of the form checks,
 * a request that fails, and the two ways back to login. start() also checks which activity the
 * manifest launches, fill() writes the five form fields, and await() keeps running the main looper
 * until a condition holds. SignUpPortalTest and PracticeExamResultActivityTest import these static
 * helpers, so changing their signatures affects those tests too.
 */
package com.online.achieverscareeracademy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /** Starts the manifest's launcher activity as the launcher would. */
    static SignUpActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails before anything is built if sign-up is no longer the manifest's launcher activity.
        assertEquals(SignUpActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist when the test touches them.
        return Robolectric.buildActivity(SignUpActivity.class, launch).setup().get();
    }

    static void fill(SignUpActivity activity, String name, String email, String password, String confirm, String mobile) {
        activity.nameCustomEditTextMedium.setText(name);
        activity.emailCustomEditTextMedium.setText(email);
        activity.passwordCustomEditTextMedium.setText(password);
        activity.confirm_password.setText(confirm);
        activity.mobileCustomEditTextMedium.setText(mobile);
    }

    /** Runs the main looper, where Volley hands its replies, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds away. The condition is checked before the deadline, so a
        // condition that holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Gives the network threads time to post their reply before the next idle.
            Thread.sleep(20);
        }
    }

    public static void assertOpened(Activity activity, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the next
        // start, not this one.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void assertClickToasts(SignUpActivity activity, String toast) {
        activity.loginButton.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksToastTheFirstFailureInOrder() {
        SignUpActivity activity = start();
        // The test expects each click to re-run the checks and toast only the first failure, so it
        // fixes one field per step, in the order the screen checks them.
        assertClickToasts(activity, "Name field is empty.");
        activity.nameCustomEditTextMedium.setText("Asha Rao");
        assertClickToasts(activity, "Email field is empty.");
        activity.emailCustomEditTextMedium.setText("asha@mail");
        assertClickToasts(activity, "Invalid email address");
        // Upper case, a dot, a hyphen, a digit and a two-part domain are expected to pass, while
        // asha@mail above was refused.
        activity.emailCustomEditTextMedium.setText("Asha.Rao@Mail-2.co.in");
        assertClickToasts(activity, "Password field is empty.");
        activity.passwordCustomEditTextMedium.setText("secret1");
        assertClickToasts(activity, "Confirm Password field is empty.");
        activity.confirm_password.setText("secret2");
        assertClickToasts(activity, "Confirm password is not match");
        activity.confirm_password.setText("secret1");
        assertClickToasts(activity, "Mobile number field is empty.");
        activity.mobileCustomEditTextMedium.setText("98765");
        assertClickToasts(activity, "Invalid Mobile number.");
        // No progress dialog is expected while any check fails.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registrationWithThePortalDownOnlyClosesTheDialog() throws InterruptedException {
        SignUpActivity activity = start();
        fill(activity, "Asha Rao", "asha@mail.com", "secret1", "secret1", "9876543210");
        activity.loginButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing answers the request, so it fails, and the test waits for the screen to hide the
        // dialog.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failed request is expected to show no toast and to leave the screen open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signInLinkOpensLogin() {
        SignUpActivity activity = start();
        activity.txtSignIn.performClick();
        assertOpened(activity, LoginActivity.class);
    }

    @Test
    public void backOpensLogin() {
        SignUpActivity activity = start();
        activity.onBackPressed();
        assertOpened(activity, LoginActivity.class);
    }
}
