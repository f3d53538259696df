// The start example: through AppTest, starts the backend stand-in on 127.0.0.1 and does the host's part
// (the app's base URL setting, Picasso's provider); launches LoginActivity under Robolectric, then prints
// what the screen shows. Run it with the README's start command.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdatra.online_matka.Activity.LoginActivity;
import com.obdatra.online_matka.AppTest;

import org.junit.Test;

public class StartApp extends AppTest {

    @Test
    public void start() {
        LoginActivity screen = start(LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Backend stand-in at " + backend.baseUrl() + "\nLoginActivity shows:");
        print(screen.getWindow().getDecorView(), "  ");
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
