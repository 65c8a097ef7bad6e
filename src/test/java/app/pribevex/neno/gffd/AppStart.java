package app.pribevex.neno.gffd;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;

/** The start: `mvn -B -q test -Dtest=AppStart` runs the app in Robolectric against the stub server and prints the first screen. */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        launch();
        System.out.println("API server: " + ApplicationGlobal.BASE_URL);
        System.out.println("Screen: " + Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getLabel());
        GridView grid = list();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            System.out.println("  member: " + ((TextView) row.findViewById(R.id.text_mem)).getText());
        }
    }
}
