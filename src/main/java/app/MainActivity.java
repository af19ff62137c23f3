/*
 * Activity subclass that adds nothing; all its behavior comes from ComponentActivity.
 */
package app;

import androidx.activity.ComponentActivity;

public class MainActivity extends ComponentActivity {
}
