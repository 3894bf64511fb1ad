package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import zendesk.commonui.SupportScreenActivity;
import zendesk.commonui.UiConfig;

/**
 * Stand-in for the Zendesk Support SDK's HelpCenterActivity, the help centre's article list: a
 * plain page (see SupportScreenActivity); its intent carries the category ids as the long array
 * extra "category_ids".
 */
public class HelpCenterActivity extends SupportScreenActivity {
  public static Builder builder() {
    return new Builder();
  }

  @Override protected String title() {
    return "Help center";
  }

  public static class Builder {
    private long[] categoryIds = new long[0];

    /**
     * The SDK limits the article list to these categories; this stub only stores the ids as an
     * extra.
     */
    public Builder withArticlesForCategoryIds(Long... ids) {
      categoryIds = new long[ids.length];
      for (int i = 0; i < ids.length; i++) {
        categoryIds[i] = ids[i];
      }
      return this;
    }

    public Intent intent(Context context, UiConfig... configs) {
      return SupportScreenActivity.intent(context, HelpCenterActivity.class, configs).putExtra("category_ids", categoryIds);
    }
  }
}
