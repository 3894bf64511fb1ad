package com.evlaza.common.widget.events;

/** Posted once the signed-in user is kept. */
public class LoginSuccessEvent {
}
