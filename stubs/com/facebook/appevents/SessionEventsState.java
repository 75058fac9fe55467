// Stand-in for Facebook SDK (com.facebook.appevents.SessionEventsState): a plain class with only the members this project's code calls.
package com.facebook.appevents;

public class SessionEventsState {
}
