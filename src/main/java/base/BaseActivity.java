package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the game, setting and other-apps screens.
 */
public class BaseActivity extends AppCompatActivity {
}
