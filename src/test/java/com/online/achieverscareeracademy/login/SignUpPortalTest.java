/*
 * Runs the sign-up screen against a PortalServer that each test starts before it and stops after
 * it, so registrations never carry over between tests. The server keeps each registration body it
 * accepts, keyed by email, which lets a test read back exactly what the screen sent. The tests
 * reuse SignUpActivityTest's helpers to fill the form and to wait for replies on the main looper.
 */
package com.online.achieverscareeracademy.login;

import static com.online.achieverscareeracademy.login.SignUpActivityTest.assertOpened;
import static com.online.achieverscareeracademy.login.SignUpActivityTest.await;
import static com.online.achieverscareeracademy.login.SignUpActivityTest.fill;
import static com.online.achieverscareeracademy.login.SignUpActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

/** Registration and the batch list against the portal stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class SignUpPortalTest {

    private PortalServer portal;

    /**
     * Started in each test, after Robolectric has installed its TLS provider: the JDK's own TLS
     * classes fail to initialise when that provider comes after them.
     */
    @Before
    public void startPortal() throws Exception {
        // The path is relative, so the tests must run from the project root; the constructor reads
        // the batch file at once.
        portal = new PortalServer("stubs/batches.tsv");
        // The file named by the javax.net.ssl.trustStore property is loaded as the server's PKCS12
        // keystore, so the certificate the server presents comes from that file.
        portal.start(System.getProperty("javax.net.ssl.trustStore"));
    }

    @After
    public void stopPortal() {
        // Stops both listeners with no delay, which frees ports 443 and 80 for the next test's
        // server.
        portal.stop();
    }

    /** Starts the screen, fills a valid form and presses sign up. */
    private static SignUpActivity submit(String name, String email, String password, String mobile) {
        SignUpActivity activity = start();
        fill(activity, name, email, password, password, mobile);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void validFormRegistersAndOpensLogin() throws Exception {
        SignUpActivity activity = submit("Ravi Kumar", "ravi@mail.com", "pass123", "9123456780");
        // The screen finishing is the sign that the success reply was handled.
        await(activity::isFinishing);

        JSONObject sent = portal.student("ravi@mail.com");
        assertEquals("Ravi Kumar", sent.getString("student_name"));
        assertEquals("pass123", sent.getString("password"));
        assertEquals("9123456780", sent.getString("student_phone"));
        // The test expects these centre and batch ids in the request the screen sends.
        assertEquals("344", sent.getString("center_id"));
        assertEquals("258", sent.getString("batch_id"));
        // The server builds this message from the student_name it received.
        assertEquals("Welcome Ravi Kumar, your registration is done. Please sign in.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(activity, LoginActivity.class);
    }

    @Test
    public void secondRegistrationWithAnEmailIsRefused() throws Exception {
        SignUpActivity first = submit("Meena Das", "meena@mail.com", "pass123", "9000000001");
        // The first registration must be stored before the second is sent, or the duplicate check
        // has nothing to refuse.
        await(first::isFinishing);
        assertOpened(first, LoginActivity.class);

        SignUpActivity second = submit("Meena D", "meena@mail.com", "other12", "9000000002");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The email meena@mail.com is already registered.", ShadowToast.getTextOfLatestToast());
        // putIfAbsent kept the first record, so the second request changed nothing.
        assertEquals("Meena Das", portal.student("meena@mail.com").getString("student_name"));
        assertFalse(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void spinnerHoldsTheCentresBatches() throws Exception {
        SignUpActivity activity = start();
        // The adapter is set only after the batch reply arrives, so the test waits for it.
        await(() -> activity.spinner_batch.getAdapter() != null);
        SpinnerAdapter adapter = activity.spinner_batch.getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        // The server keeps the file's row order for each centre, so the order is part of the
        // check.
        assertEquals(Arrays.asList("Morning Batch", "Evening Batch", "Weekend Batch"), names);
    }
}
