package com.evlaza.common.utils.net;

/** Posted by the API client: the server refused the user's token. */
public class TokenErrorEvent {
}
