package d.e.j;

/**
 * Stand-in for the Fyber offer-wall SDK's request error, under the name a release build's shrinker
 * gave it (d.e.j.d_2).
 */
public enum d_2 {
  NO_OFFERS("No offers available");

  private final String description;

  d_2(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }
}
