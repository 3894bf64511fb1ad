package zendesk.commonui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Zendesk Support SDK's screens (help centre, article, request). With no Zendesk
 * server there is nothing to load: each shows a plain page with its title.
 */
public abstract class SupportScreenActivity extends Activity {
  /** An intent for the screen, carrying the first config's tags as the string array extra "tags". */
  protected static Intent intent(Context context, Class<? extends SupportScreenActivity> screen, UiConfig... configs) {
    Intent intent = new Intent(context, screen);
    if (configs.length > 0) {
      intent.putExtra("tags", configs[0].tags);
    }
    return intent;
  }

  protected abstract String title();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText(title());
    text.setPadding(32, 32, 32, 32);
    setContentView(text);
  }
}
