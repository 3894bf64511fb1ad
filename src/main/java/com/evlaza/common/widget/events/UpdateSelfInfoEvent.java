package com.evlaza.common.widget.events;

/** Posted when the signed-in user's info changed. */
public class UpdateSelfInfoEvent {
}
