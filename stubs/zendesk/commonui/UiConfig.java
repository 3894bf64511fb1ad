package zendesk.commonui;

/**
 * Stand-in for the Zendesk Support SDK's UiConfig: the set-up of a support screen, here the
 * request's tags, which the screen's intent carries (see SupportScreenActivity).
 */
public class UiConfig {
  final String[] tags;

  public UiConfig(String... tags) {
    this.tags = tags;
  }
}
