/*
 * Carries no data; only the event type itself signals anything.
 */
package com.evneto.event;

public class MeaBannerEvent {
}
