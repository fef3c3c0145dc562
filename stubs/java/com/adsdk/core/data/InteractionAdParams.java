/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

/** What an interactive ("hudong") ad answer carries; the stand-in never receives one. */
public class InteractionAdParams {
}
