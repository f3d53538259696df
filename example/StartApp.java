// The start example: starts the backend stand-in on 127.0.0.1, does the host's part (the app's base
// URL setting, Picasso's provider) and launches LoginActivity under Robolectric, then prints what the
// screen shows. Run it with the README's start command.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdatra.online_matka.Activity.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("online_matka.base_url", backend.baseUrl());
        System.setProperty("java.vm.name", "Dalvik"); // Android's VM name: Retrofit answers on the main looper
        Robolectric.setupContentProvider(PicassoProvider.class);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Backend stand-in at " + backend.baseUrl() + "\nLoginActivity shows:");
        print(screen.getWindow().getDecorView(), "  ");
        backend.stop();
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
