package com.evlaza.unitygame.utils.events;

/** Asks for the joy balance to be read again from the server. */
public class RefreshJoyEvent {
}
