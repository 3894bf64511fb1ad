package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

import zendesk.commonui.SupportScreenActivity;
import zendesk.commonui.UiConfig;

/**
 * Stand-in for the Zendesk Support SDK's RequestActivity, the screen where the user writes a
 * support request: a plain page (see SupportScreenActivity).
 */
public class RequestActivity extends SupportScreenActivity {
  public static Builder builder() {
    return new Builder();
  }

  @Override protected String title() {
    return "Contact us";
  }

  public static class Builder {
    private String[] tags = new String[0];

    public Builder withTags(String... tags) {
      this.tags = tags;
      return this;
    }

    public UiConfig config() {
      return new UiConfig(tags);
    }

    public Intent intent(Context context, UiConfig... configs) {
      // Unlike the SDK, tags set on this builder reach the intent only by passing config().
      return SupportScreenActivity.intent(context, RequestActivity.class, configs);
    }
  }
}
