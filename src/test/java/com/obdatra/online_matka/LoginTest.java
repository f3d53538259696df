/*
 * Fills LoginActivity's username and password fields, clicks login and checks the result: a right
 * password finishes the screen, starts MainActivity and fills the session; a wrong one keeps the
 * screen open and shows a toast; an empty field gets an error on that field; and a session that is
 * already logged in skips the form.
 */
package com.obdatra.online_matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obdatra.online_matka.Activity.LoginActivity;
import com.obdatra.online_matka.Activity.MainActivity;

import org.junit.Test;

/** Logging in. */
public class LoginTest extends AppTest {

    private LoginActivity logIn(String user, String password) {
        LoginActivity screen = start(LoginActivity.class);
        ((EditText) screen.findViewById(R.id.username)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
        return screen;
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensHome() {
        LoginActivity screen = logIn("demo", "demo123");
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", session().getUserId());
        assertEquals("Demo Player", session().getFirstName());
        assertEquals("9000000001", session().getMob());
        assertEquals("1", session().getLoginStatus());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity screen = logIn("demo", "wrong");
        waitFor(() -> toast() != null);
        // The expected text is the message BackendServer's login answers for an unknown username
        // or a wrong password.
        assertEquals("Invalid username or password", toast());
        assertFalse(screen.isFinishing());
        // A refused login must leave no user id behind in the session.
        assertNull(session().getUserId());
    }

    @Test
    public void anEmptyFieldIsRefusedOnTheField() {
        // Each field is left empty on its own while the other holds a value, so each error message
        // is checked separately.
        LoginActivity screen = logIn("demo", "");
        assertEquals("Enter password", ((EditText) screen.findViewById(R.id.password)).getError().toString());
        screen = logIn("", "demo123");
        assertEquals("Enter username", ((EditText) screen.findViewById(R.id.username)).getError().toString());
        // Neither refused attempt may finish the screen or start another activity.
        assertTrue(!screen.isFinishing() && nextStarted() == null);
    }

    @Test
    public void aLoggedInSessionGoesStraightHome() {
        loggedIn();
        assertTrue(start(LoginActivity.class).isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
