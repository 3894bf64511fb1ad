/*
 * Carries one OfferType as an immutable event; the enum lists the four places an offer-wall
 * request can come from.
 */
package com.evlaza.unitygame.utils.events;

/** Asks the game screen to open an offer wall; the type tells where the request came from. */
public class OfferEvent {
  public enum OfferType {
    OFFER_SLIDE_MENU, OFFER_GAME_INTERNAL, OFFER_REWARD_DIALOG, OFFER_TAPRESEARCH
  }

  private final OfferType type;

  public OfferEvent(OfferType type) {
    this.type = type;
  }

  public OfferType getType() {
    return type;
  }
}
