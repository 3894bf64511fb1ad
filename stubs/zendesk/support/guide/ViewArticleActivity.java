package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import zendesk.commonui.SupportScreenActivity;
import zendesk.commonui.UiConfig;

/**
 * Stand-in for the Zendesk Support SDK's ViewArticleActivity, one help-centre article: a plain page
 * (see SupportScreenActivity); its intent carries the article id as the long extra "article_id".
 */
public class ViewArticleActivity extends SupportScreenActivity {
  public static Builder builder(long articleId) {
    return new Builder(articleId);
  }

  @Override protected String title() {
    // The SDK loads the article itself; here only its id shows, or 0 when the extra is absent.
    return "Article " + getIntent().getLongExtra("article_id", 0L);
  }

  public static class Builder {
    private final long articleId;

    Builder(long articleId) {
      this.articleId = articleId;
    }

    public Intent intent(Context context, UiConfig... configs) {
      return SupportScreenActivity.intent(context, ViewArticleActivity.class, configs).putExtra("article_id", articleId);
    }
  }
}
