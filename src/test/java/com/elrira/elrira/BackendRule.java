package com.elrira.elrira;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The backend stand-in (stubs/backend) for a test: {@code @Rule public BackendRule backend = new BackendRule();}
 * starts it once on the port of -Delrira.base_url (pom.xml; a free port if that one is taken), points
 * elrira.base_url and elrira.template_host at it and gives each test fresh data. {@code backend.server()}
 * shows what it keeps and was sent (data().users, lastRequest("user/profile").get("name"), ...),
 * {@code backend.signedUp(name, contact)} makes a user through its OTP sign-in and gives the api_token, and
 * {@code BackendRule.idleUntil(() -> ...)} runs the main looper until a condition holds (at most 10 s).
 */
public class BackendRule extends ExternalResource {

    private static BackendServer server;

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            int port = URI.create(System.getProperty("elrira.base_url", "http://127.0.0.1:0/")).getPort();
            try {
                server = BackendServer.start(port, new File("stubs/backend"));
            } catch (BindException taken) {
                server = BackendServer.start(0, new File("stubs/backend"));
            }
        }
        System.setProperty("elrira.base_url", server.apiUrl());
        System.setProperty("elrira.template_host", server.url());
        server.reset();
    }

    public BackendServer server() {
        return server;
    }

    /** Registers a user by the stand-in's own sign-up and OTP check, and returns the user's api_token. */
    public String signedUp(String name, String contact) {
        server.call("user/register", "name", name, "contact", contact, "state", "Gujarat");
        JsonObject reply = server.call("user/check_otp", "contact", contact, "sms_otp", server.data().otp(contact));
        return reply.get("api_token").getAsString();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Condition not met within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
