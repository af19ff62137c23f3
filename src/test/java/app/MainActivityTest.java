/*
 * Robolectric smoke test that drives MainActivity through create, start and resume and then checks
 * that the activity reports itself as resumed.
 */
package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchesAndResumes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        assertTrue(activity.isResumed());
        System.out.println("MainActivity resumed");
    }
}
