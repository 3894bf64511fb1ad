package com.evlaza.common.widget.events;

/** Posted by a web page's bridge to close the page that shows it. */
public class CloseReportEvent {
}
