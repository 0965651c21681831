/*
 * Resolves the launcher activity from the package manager, builds it through Robolectric's setup
 * so it runs up to resumed and visible, then walks its view tree depth first printing each visible
 * spinner, text and clickable leaf.
 */
package in.gov.nordario.apedaapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would, by its launcher intent, under Robolectric, and prints what the
 * screen shows. Not a test: README's start command runs it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component names the activity class, so the run follows whatever the
        // manifest marks as launcher.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible hides its children too, so the whole branch is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < spinner.getCount(); i++) {
                // The selected entry is bracketed: entries A, B, C with B selected print "choice:
                // A [B] C".
                items.append(i == spinner.getSelectedItemPosition() ? " [" : " ").append(spinner.getItemAtPosition(i)).append(i == spinner.getSelectedItemPosition() ? "]" : "");
            }
            System.out.println("choice:" + items);
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A clickable text view gets a "button: " prefix; a view with empty text falls through
            // to the next branches.
            System.out.println((view.isClickable() ? "button: " : "") + ((TextView) view).getText());
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            // A clickable leaf without text is named by its resource entry name, which needs the
            // view to have an id.
            System.out.println("image button: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
